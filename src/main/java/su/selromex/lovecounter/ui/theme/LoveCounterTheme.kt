/*
 * Picks the app's Material 3 colour scheme from the user's theme mode. Both schemes are built once
 * from the WidgetColors values the widgets use, so the app and its widgets share primary and
 * surface colours.
 */
package su.selromex.lovecounter.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.widget.WidgetColors

/**
 * Only primary, background and surface are set here; every other colour role keeps the
 * lightColorScheme default.
 */
private val LightColors = lightColorScheme(
    primary = WidgetColors.lightPrimary,
    background = WidgetColors.lightSurface,
    surface = WidgetColors.lightSurface,
)

private val DarkColors = darkColorScheme(
    primary = WidgetColors.darkPrimary,
    background = WidgetColors.darkSurface,
    surface = WidgetColors.darkSurface,
)

/**
 * SYSTEM follows the device's dark mode; LIGHT and DARK force one scheme.
 */
@Composable
fun LoveCounterTheme(themeMode: ThemeMode, content: @Composable () -> Unit) {
    // Only SYSTEM reads the device setting, so it is the only mode that changes scheme when the
    // device switches between light and dark.
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
