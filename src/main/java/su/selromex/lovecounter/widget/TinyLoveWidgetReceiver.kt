/*
 * Connects TinyLoveWidget to the platform widget broadcasts and clears stored per-widget settings
 * when widget instances are deleted.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class TinyLoveWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TinyLoveWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each removed widget id drops its own entry from WidgetSettingsStore.
        for (id in appWidgetIds) WidgetSettingsStore.delete(context, id)
    }
}
