/*
 * Opens the widget configuration activity for a bound medium widget, picks dark theme, half
 * transparency, an accent colour from the wheel and the circle shape, saves, and checks the result
 * code, the stored WidgetSettings and the recent accent colours.
 */
package su.selromex.lovecounter.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.ThemeMode

@RunWith(AndroidJUnit4::class)
class WidgetConfigActivityTest {
    /**
     * An empty rule, because ActivityScenario launches the activity and the rule only finds and
     * drives its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun placedMediumWidgetSavesChoicesAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(app, MediumLoveWidgetReceiver::class.java)
        }
        // The widget id is registered as bound to an installed provider, as the system would do
        // before opening the configuration screen.
        shadowOf(AppWidgetManager.getInstance(app)).apply {
            addInstalledProvider(info)
            addBoundWidget(WIDGET_ID, info)
        }
        val intent = Intent(app, WidgetConfigActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID)

        // Launched for a result so the RESULT_OK the activity sets on Save can be read after it
        // finishes.
        ActivityScenario.launchActivityForResult<WidgetConfigActivity>(intent).use { scenario ->
            compose.onNodeWithText(app.getString(R.string.settings_theme_dark)).performClick()
            compose.onNodeWithContentDescription(app.getString(R.string.widget_settings_transparency))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            // Halfway from the centre to the right rim: hue 0, saturation 0.5.
            compose.onNodeWithContentDescription(app.getString(R.string.widget_settings_accent_color))
                .performScrollTo()
                .performTouchInput { click(percentOffset(0.75f, 0.5f)) }
            compose.onNodeWithText(app.getString(R.string.photo_shape_circle)).performScrollTo().performClick()
            compose.onNodeWithText(app.getString(R.string.save)).performClick()
            // Both the Compose clock and the main looper are moved forward so the work that
            // follows Save runs and the activity sets its result before the check.
            compose.mainClock.advanceTimeBy(2_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_600))

            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
        // Hue 0 and saturation 0.5 from the wheel click, at full value.
        val accent = Color.hsv(0f, 0.5f, 1f)
        assertEquals(
            WidgetSettings(ThemeMode.DARK, 0.5f, PhotoShape.CIRCLE, accentColor = accent.toArgb()),
            WidgetSettingsStore.get(app, WIDGET_ID),
        )
        // Saving records the accent colour at the front of the "accent" recent list.
        assertEquals(accent, RecentColorsStore.get(app, "accent").first())
    }

    private companion object {
        const val WIDGET_ID = 7
    }
}
