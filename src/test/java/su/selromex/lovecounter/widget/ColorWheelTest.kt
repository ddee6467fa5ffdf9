/*
 * Checks the colour wheel's colour function and its pointer handler apart from any widget UI. The
 * first test turns hue, saturation and brightness states into a Color. The second test hosts a 100
 * dp Box running ColorWheelPointerInputHandler in a bare ComponentActivity. It touches fractions
 * of the box's size and reads back the three states and each colour passed to the callback.
 */
package su.selromex.lovecounter.widget

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ColorWheelTest {
    /**
     * Starts no activity. The test launches its own activity, and the rule finds that composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun currentColorIsTheHsvColourOfTheThreeStates() {
        // Hue is in degrees, saturation and value run from 0 to 1.
        fun argb(h: Float, s: Float, v: Float) = colorWheelPickerCurrentColor(
            mutableFloatStateOf(h),
            mutableFloatStateOf(s),
            mutableFloatStateOf(v),
        ).toArgb()
        assertEquals(0xFFFF0000.toInt(), argb(0f, 1f, 1f))
        // At value 1, saturation 0.5 lifts red and green from zero to half of full, 0x80, while
        // blue stays full.
        assertEquals(0xFF8080FF.toInt(), argb(240f, 0.5f, 1f))
        // Value 0.5 halves pure green to 0x80.
        assertEquals(0xFF008000.toInt(), argb(120f, 1f, 0.5f))
        // Saturation 0 gives white for any hue.
        assertEquals(0xFFFFFFFF.toInt(), argb(300f, 0f, 1f))
    }

    @Test
    fun touchesInsideTheWheelSetHueAndSaturationOnly() {
        val hue = mutableFloatStateOf(0f)
        val saturation = mutableFloatStateOf(0f)
        val brightness = mutableFloatStateOf(0.5f)
        val picked = mutableListOf<Color>()
        // The manifest declares no bare ComponentActivity to host the wheel.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Registering the activity lets ActivityScenario resolve and launch it.
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Box(
                    Modifier.size(100.dp).testTag("wheel")
                        .pointerInput(Unit, ColorWheelPointerInputHandler({ picked += it }, hue, saturation, brightness)),
                )
            }
        }
        val wheel = compose.onNodeWithTag("wheel")

        // Halfway to the right rim: hue 0, saturation 0.5, at the unchanged brightness.
        wheel.performTouchInput { down(percentOffset(0.75f, 0.5f)) }
        assertEquals(0f, hue.floatValue, 0.5f)
        assertEquals(0.5f, saturation.floatValue, 0.01f)
        assertEquals(0.5f, brightness.floatValue)
        assertEquals(0xFF804040.toInt(), picked.last().toArgb())

        // Straight up from the centre, a quarter of the way to the rim: 270 degrees.
        wheel.performTouchInput { moveTo(percentOffset(0.5f, 0.375f)) }
        assertEquals(270f, hue.floatValue, 0.5f)
        assertEquals(0.25f, saturation.floatValue, 0.01f)

        // A corner lies outside the wheel and changes nothing.
        val count = picked.size
        // The corner lies farther from centre than the radius, so neither the states nor the
        // callback change. up() then ends the gesture.
        wheel.performTouchInput {
            moveTo(percentOffset(0.02f, 0.02f))
            up()
        }
        assertEquals(270f, hue.floatValue, 0.5f)
        assertEquals(count, picked.size)
    }
}
