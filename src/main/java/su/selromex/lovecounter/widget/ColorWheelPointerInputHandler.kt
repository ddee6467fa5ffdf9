/*
 * Wires the color wheel's pointer handling into Compose by building a ColorWheelPointerLoop over
 * the shared hue, saturation and brightness states and running it in the pointer event scope.
 */
package su.selromex.lovecounter.widget

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ColorWheelPointerInputHandler(
    private val onColorChanged: (Color) -> Unit,
    private val hue: MutableFloatState,
    private val saturation: MutableFloatState,
    private val brightness: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // A new loop object is made each time the pointer input block starts, but it writes to
            // the same state objects this handler holds.
            with(
                ColorWheelPointerLoop(
                    onColorChanged,
                    hue,
                    saturation,
                    brightness
                )
            ) {
                // Never returns on its own, because the loop has no exit condition and ends only
                // when the coroutine is cancelled.
                invoke()
            }
        }
    }
}
