/*
 * Checks how WidgetColors picks widget colours: a custom background replaces the theme's surface
 * and picks light or dark text by luminance, a custom text colour overrides that pick, and
 * transparency is applied to whichever surface is used.
 */
package su.selromex.lovecounter.widget

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import su.selromex.lovecounter.data.model.ThemeMode

class WidgetColorsTest {
    /**
     * A provider with equal day and night colours, which is what a custom colour gives whatever
     * the theme.
     */
    private fun fixed(color: Color) = ColorProvider(day = color, night = color)

    @Test
    fun aCustomBackgroundPicksDarkOrLightTextByItsLuminance() {
        // The theme is dark, yet the white custom background wins and gets the dark text colour.
        val onWhite = WidgetColors.forTheme(ThemeMode.DARK, customBg = 0xFFFFFFFF.toInt())
        assertEquals(fixed(Color.White), onWhite.surface)
        assertEquals(fixed(Color(0xFF2D1714)), onWhite.onSurface)
        // A dark navy background in the light theme gets the light text colour.
        val onNavy = WidgetColors.forTheme(ThemeMode.LIGHT, customBg = 0xFF101040.toInt())
        assertEquals(fixed(Color(0xFFF5DDE0)), onNavy.onSurface)
    }

    @Test
    fun aCustomTextColourWinsOverTheBackgroundsChoice() {
        val colors = WidgetColors.forTheme(
            ThemeMode.LIGHT, customBg = 0xFFFFFFFF.toInt(), customText = 0xFF00FF00.toInt(),
        )
        assertEquals(fixed(Color.Green), colors.onSurface)
        // The secondary text colour is the custom text colour at 70% alpha.
        assertEquals(fixed(Color.Green.copy(alpha = 0.7f)), colors.onSurfaceVariant)
    }

    @Test
    fun transparencyAppliesToTheCustomBackgroundOrTheThemesSurfaces() {
        val blue = WidgetColors.withAlpha(ThemeMode.DARK, 0.5f, 0xFF0000FF.toInt())
        assertEquals(fixed(Color.Blue.copy(alpha = 0.5f)), blue)
        // With no custom background and the SYSTEM theme, both the light (day) and dark (night)
        // surfaces get the alpha.
        assertEquals(
            ColorProvider(
                day = WidgetColors.lightSurface.copy(alpha = 0.3f),
                night = WidgetColors.darkSurface.copy(alpha = 0.3f),
            ),
            WidgetColors.withAlpha(ThemeMode.SYSTEM, 0.3f),
        )
    }
}
