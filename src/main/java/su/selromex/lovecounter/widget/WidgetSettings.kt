/*
 * Appearance options for one widget; null colors mean no custom color, and the other fields
 * default to system theme, full opacity and heart shape.
 */
package su.selromex.lovecounter.widget

import su.selromex.lovecounter.data.model.ThemeMode

data class WidgetSettings(
    val theme: ThemeMode = ThemeMode.SYSTEM,
    val backgroundAlpha: Float = 1f,
    val photoShape: PhotoShape = PhotoShape.HEART,
    val backgroundColor: Int? = null,
    val accentColor: Int? = null,
    val textColor: Int? = null
)
