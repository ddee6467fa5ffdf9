/*
 * Turns presses and drags inside a circle into color picks. The circle is the largest one centered
 * in the input area. The angle from the center sets hue and the distance from the center sets
 * saturation. Brightness is only read. The combined color goes to the callback.
 */
package su.selromex.lovecounter.widget

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

class ColorWheelPointerLoop(
    private val onColorChanged: (Color) -> Unit,
    private val hue: MutableFloatState,
    private val saturation: MutableFloatState,
    private val brightness: MutableFloatState,
) {
    // Extension on the restricted pointer scope so it can be called from awaitPointerEventScope
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Runs for as long as the pointer coroutine lives.
        while (true) {
            val pointerEvent: PointerEvent = awaitPointerEvent()
            if (pointerEvent.type == PointerEventType.Move || pointerEvent.type == PointerEventType.Press) {
                // Only the first change is used for the position, so extra fingers do not steer
                // the pick.
                val pointerInputChange: PointerInputChange? = pointerEvent.changes.firstOrNull()
                if (pointerInputChange != null) {
                    val position: Offset = pointerInputChange.position
                    val size: IntSize = this.size
                    val centerX: Float = size.width.toFloat() / 2f
                    val centerY: Float = size.height.toFloat() / 2f
                    // For example, a 300x200 area gives a center of (150, 100) and a radius of
                    // 100.
                    val radius: Float = min(centerX, centerY)
                    val offset: Offset = Offset(position.x - centerX, position.y - centerY)
                    val distance: Float = sqrt((offset.x * offset.x) + (offset.y * offset.y))
                    // Only touches inside the wheel change the color
                    if (distance <= radius) {
                        // Marks every change of this event as consumed, so other gesture handlers
                        // can see the wheel used the touch; touches outside the circle are left
                        // unconsumed.
                        pointerEvent.changes.forEach { it.consume() }
                        // atan2 gives -180..180 degrees with y growing downward. Adding 360 and
                        // taking the remainder maps this to 0..360, so a touch straight above the
                        // center (-90) becomes 270.
                        hue.floatValue =
                            ((Math.toDegrees(atan2(offset.y.toDouble(), offset.x.toDouble()))
                                .toFloat() + 360f) % 360f)
                        // Gives 0 at the center and 1 on the rim.
                        saturation.floatValue = (distance / radius).coerceIn(0f, 1f)
                        onColorChanged(
                            colorWheelPickerCurrentColor(
                                hue,
                                saturation,
                                brightness
                            )
                        )
                    }
                }
            }
        }
    }
}
