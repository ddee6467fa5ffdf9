/*
 * Stores WidgetSettings for each app widget id in one private SharedPreferences file, with every
 * field under a key prefixed by that id. get reads the keys back, save writes all six, and delete
 * removes them. Missing or unreadable values fall back to the data class defaults. Because
 * SharedPreferences cannot hold a null Int, the nullable colors are saved as a sentinel value.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import android.content.SharedPreferences

import su.selromex.lovecounter.data.model.ThemeMode

object WidgetSettingsStore {
    private const val PREFS_NAME = "widget_settings"
    /**
     * Sentinel for a null color, so any stored color equal to 0x80000000 also reads back as null.
     */
    private const val NO_COLOR = Int.MIN_VALUE

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun get(context: Context, appWidgetId: Int): WidgetSettings {
        val prefs = prefs(context)
        // For example, id 7 gives keys such as "widget_7_theme", which keeps the settings of
        // different widgets apart in the shared file.
        val prefix = "widget_${appWidgetId}_"
        
        // Обработка цветов - NO_COLOR означает что цвет не задан
        val bgColorRaw = prefs.getInt("${prefix}backgroundColor", NO_COLOR)
        val accentColorRaw = prefs.getInt("${prefix}accentColor", NO_COLOR)
        val textColorRaw = prefs.getInt("${prefix}textColor", NO_COLOR)
        
        return WidgetSettings(
            theme = prefs.getString("${prefix}theme", null)
                ?.let { runCatching { ThemeMode.valueOf(it) }.getOrNull() }
                ?: ThemeMode.SYSTEM,
            backgroundAlpha = prefs.getFloat("${prefix}backgroundAlpha", 1f),
            photoShape = prefs.getString("${prefix}photoShape", null)
                ?.let { runCatching { PhotoShape.valueOf(it) }.getOrNull() }
                ?: PhotoShape.HEART,
            backgroundColor = if (bgColorRaw == NO_COLOR) null else bgColorRaw,
            accentColor = if (accentColorRaw == NO_COLOR) null else accentColorRaw,
            textColor = if (textColorRaw == NO_COLOR) null else textColorRaw
        )
    }

    /**
     * Writes every key for the id, including the sentinel for null colors, so no earlier color
     * value survives.
     */
    fun save(context: Context, appWidgetId: Int, settings: WidgetSettings) {
        val prefix = "widget_${appWidgetId}_"
        prefs(context).edit()
            .putString("${prefix}theme", settings.theme.name)
            .putFloat("${prefix}backgroundAlpha", settings.backgroundAlpha)
            .putString("${prefix}photoShape", settings.photoShape.name)
            // Сохраняем NO_COLOR если цвет не задан
            .putInt("${prefix}backgroundColor", settings.backgroundColor ?: NO_COLOR)
            .putInt("${prefix}accentColor", settings.accentColor ?: NO_COLOR)
            .putInt("${prefix}textColor", settings.textColor ?: NO_COLOR)
            // Используем commit() для синхронного сохранения
            .commit()
    }

    /**
     * Removes exactly the six keys that save writes, so a later get for this id returns the
     * defaults.
     */
    fun delete(context: Context, appWidgetId: Int) {
        val prefix = "widget_${appWidgetId}_"
        // Используем commit() для синхронного удаления
        prefs(context).edit()
            .remove("${prefix}theme")
            .remove("${prefix}backgroundAlpha")
            .remove("${prefix}photoShape")
            .remove("${prefix}backgroundColor")
            .remove("${prefix}accentColor")
            .remove("${prefix}textColor")
            .commit()
    }
}
