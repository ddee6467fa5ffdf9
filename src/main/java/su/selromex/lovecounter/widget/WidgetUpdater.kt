/*
 * Redraws every placed instance of the four widget classes, one class after another, suspending
 * until each updateAll call finishes.
 */
package su.selromex.lovecounter.widget

import android.content.Context

import androidx.glance.appwidget.updateAll

object WidgetUpdater {
    suspend fun updateAll(context: Context) {
        TinyLoveWidget().updateAll(context)
        SmallLoveWidget().updateAll(context)
        MediumLoveWidget().updateAll(context)
        LargeLoveWidget().updateAll(context)
    }
}
