/*
 * Connects the platform's widget broadcasts to LargeLoveWidget and erases stored appearance
 * settings for removed widgets.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class LargeLoveWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = LargeLoveWidget()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Runs after the base cleanup, once per removed id.
        appWidgetIds.forEach { id -> WidgetSettingsStore.delete(context, id) }
    }
}
