/*
 * Supplies the medium widget to its Glance receiver and, when widget instances are removed,
 * deletes each removed instance's stored settings after the base cleanup.
 */
package su.selromex.lovecounter.widget

import android.content.Context

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class MediumLoveWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MediumLoveWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach { id ->
            WidgetSettingsStore.delete(context, id)
        }
    }
}
