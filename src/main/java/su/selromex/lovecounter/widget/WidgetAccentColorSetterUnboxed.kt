/*
 * Stores each color it receives in the accent color state, for use as a (Color) -> Unit callback.
 */
package su.selromex.lovecounter.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class WidgetAccentColorSetterUnboxed(private val accentColor: MutableState<Color>) : Function1<Color, Unit> {
    override fun invoke(color: Color) {
        accentColor.value = color
    }
}
