/*
 * Stores each color it receives in the background color state, for use as a (Color) -> Unit
 * callback.
 */
package su.selromex.lovecounter.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class WidgetBackgroundColorSetter(private val backgroundColor: MutableState<Color>) :
    Function1<Color, Unit> {
    override fun invoke(color: Color) {
        backgroundColor.value = color
    }
}
