/*
 * Defines fixed light and dark palettes and turns them into Glance color providers that hold a day
 * value and a night value. The shared providers switch with the system night mode. forTheme
 * chooses a base scheme by ThemeMode and then applies the user's custom colors in a fixed order:
 * accent, then background, then text. Text comes last so that a custom text color replaces the
 * text colors picked from the background's luminance. withAlpha builds the translucent background
 * separately from the scheme.
 */
package su.selromex.lovecounter.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.glance.color.ColorProvider
import androidx.glance.unit.ColorProvider
import su.selromex.lovecounter.data.model.ThemeMode

object WidgetColors {
    val lightPrimary = Color(0xFFEC407A)
    val lightSurface = Color(0xFFFFF8F6)
    private val lightOnSurface = Color(0xFF2D1714)
    private val lightOnSurfaceVariant = Color(0xFF6D4C50)
    private val lightProgressTrack = Color(0xFFFFF0ED)

    val darkPrimary = Color(0xFFF48FB1)
    val darkSurface = Color(0xFF1A1114)
    private val darkOnSurface = Color(0xFFF5DDE0)
    private val darkOnSurfaceVariant = Color(0xFFC4A0A5)
    private val darkProgressTrack = Color(0xFF251920)

    val primary = ColorProvider(day = lightPrimary, night = darkPrimary)
    val surface = ColorProvider(day = lightSurface, night = darkSurface)
    val onSurface = ColorProvider(day = lightOnSurface, night = darkOnSurface)
    val onSurfaceVariant = ColorProvider(day = lightOnSurfaceVariant, night = darkOnSurfaceVariant)
    val progressTrack = ColorProvider(day = lightProgressTrack, night = darkProgressTrack)

    /**
     * Returns the widget background at the given alpha. A custom background wins over the theme
     * mode and uses the same color by day and by night, so it ignores the system night mode.
     * Without one, LIGHT and DARK pin a single surface and SYSTEM lets the provider switch.
     */
    fun withAlpha(mode: ThemeMode, alpha: Float, customBg: Int? = null): ColorProvider {
        // The Int is read as ARGB, but copy replaces its alpha, so any transparency stored in the
        // custom color is discarded.
        val bgColor = customBg?.let { Color(it).copy(alpha = alpha) }
        if (bgColor != null) return ColorProvider(day = bgColor, night = bgColor)
        val transparentLight = lightSurface.copy(alpha = alpha)
        val transparentDark = darkSurface.copy(alpha = alpha)
        return when (mode) {
            ThemeMode.LIGHT -> ColorProvider(day = transparentLight, night = transparentLight)
            ThemeMode.DARK -> ColorProvider(day = transparentDark, night = transparentDark)
            ThemeMode.SYSTEM -> ColorProvider(day = transparentLight, night = transparentDark)
        }
    }

    /**
     * Every argument left null keeps the base scheme's value for that role. Any custom color given
     * is applied to both day and night.
     */
    fun forTheme(
        mode: ThemeMode,
        customBg: Int? = null,
        customAccent: Int? = null,
        customText: Int? = null,
    ): WidgetColorScheme {
        val base = when (mode) {
            ThemeMode.LIGHT -> WidgetColorScheme(
                primary = ColorProvider(day = lightPrimary, night = lightPrimary),
                surface = ColorProvider(day = lightSurface, night = lightSurface),
                onSurface = ColorProvider(day = lightOnSurface, night = lightOnSurface),
                onSurfaceVariant = ColorProvider(day = lightOnSurfaceVariant, night = lightOnSurfaceVariant),
                progressTrack = ColorProvider(day = lightProgressTrack, night = lightProgressTrack),
            )
            ThemeMode.DARK -> WidgetColorScheme(
                primary = ColorProvider(day = darkPrimary, night = darkPrimary),
                surface = ColorProvider(day = darkSurface, night = darkSurface),
                onSurface = ColorProvider(day = darkOnSurface, night = darkOnSurface),
                onSurfaceVariant = ColorProvider(day = darkOnSurfaceVariant, night = darkOnSurfaceVariant),
                progressTrack = ColorProvider(day = darkProgressTrack, night = darkProgressTrack),
            )
            // Reuses the shared day/night providers, so only SYSTEM follows the device's night
            // mode.
            ThemeMode.SYSTEM -> WidgetColorScheme(
                primary = primary,
                surface = surface,
                onSurface = onSurface,
                onSurfaceVariant = onSurfaceVariant,
                progressTrack = progressTrack,
            )
        }
        var result = base
        if (customAccent != null) {
            val accentColor = Color(customAccent)
            result = result.copy(primary = ColorProvider(day = accentColor, night = accentColor))
        }
        // A background with luminance above 0.5 gets the light-theme text and track colors,
        // otherwise the dark-theme ones. For example, white (luminance 1.0) gets lightOnSurface,
        // and black (0.0) gets darkOnSurface. This holds even under DARK mode.
        if (customBg != null) {
            val bgColor = Color(customBg)
            result = result.copy(
                surface = ColorProvider(day = bgColor, night = bgColor),
                onSurface = ColorProvider(
                    day = lightOnSurface.takeIf { bgColor.luminance() > 0.5f } ?: darkOnSurface,
                    night = lightOnSurface.takeIf { bgColor.luminance() > 0.5f } ?: darkOnSurface,
                ),
                onSurfaceVariant = ColorProvider(
                    day = lightOnSurfaceVariant.takeIf { bgColor.luminance() > 0.5f } ?: darkOnSurfaceVariant,
                    night = lightOnSurfaceVariant.takeIf { bgColor.luminance() > 0.5f } ?: darkOnSurfaceVariant,
                ),
                progressTrack = ColorProvider(
                    day = lightProgressTrack.takeIf { bgColor.luminance() > 0.5f } ?: darkProgressTrack,
                    night = lightProgressTrack.takeIf { bgColor.luminance() > 0.5f } ?: darkProgressTrack,
                ),
            )
        }
        // Both text roles take the custom color. The variant is the same color at 70% alpha.
        if (customText != null) {
            val textColor = Color(customText)
            result = result.copy(
                onSurface = ColorProvider(day = textColor, night = textColor),
                onSurfaceVariant = ColorProvider(day = textColor.copy(alpha = 0.7f), night = textColor.copy(alpha = 0.7f)),
            )
        }
        return result
    }
}
