package su.selromex.lovecounter.widget

import androidx.glance.unit.ColorProvider

/** Палитра виджета. */
data class WidgetColorScheme(
    val primary: ColorProvider,
    val surface: ColorProvider,
    val onSurface: ColorProvider,
    val onSurfaceVariant: ColorProvider,
    val progressTrack: ColorProvider
)
