/*
 * Connects SmallLoveWidget to the platform widget system and removes each widget's stored settings
 * when instances are removed.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SmallLoveWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SmallLoveWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each removed widget id gets its own delete call.
        for (id in appWidgetIds) {
            WidgetSettingsStore.delete(context, id)
        }
    }
}
