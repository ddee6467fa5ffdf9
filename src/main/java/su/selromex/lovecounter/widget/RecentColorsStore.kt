/*
 * Keeps a most-recent-first list of colors per category in shared preferences as comma-joined ARGB
 * integers; add writes it, get reads it.
 */
package su.selromex.lovecounter.widget

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal object RecentColorsStore {
    /** Maximum number of recent colors kept per category. */
    private const val MAX = 3
    private const val PREFS_NAME = "widget_settings"

    private fun key(category: String) = "recent_colors_$category"

    fun get(context: Context, category: String): List<Color> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val raw = prefs.getString(key(category), null) ?: return emptyList()
        // Entries that fail to parse as integers are skipped instead of failing the whole read.
        return raw.split(",").mapNotNull { argb ->
            argb.toIntOrNull()?.let { Color(it) }
        }
    }

    fun add(context: Context, category: String, color: Color) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val argb = color.toArgb()
        val existing = prefs.getString(key(category), null)
            ?.split(",")?.mapNotNull { it.toIntOrNull() }?.toMutableList() ?: mutableListOf()
        // Removing before inserting avoids duplicates, so re-adding a listed color moves it to the
        // front.
        existing.remove(argb)
        existing.add(0, argb)
        // With MAX 3, adding D to [A,B,C] gives [D,A,B].
        val trimmed = existing.take(MAX)
        prefs.edit().putString(key(category), trimmed.joinToString(",")).apply()
    }
}
