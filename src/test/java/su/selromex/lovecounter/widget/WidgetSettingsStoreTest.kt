/*
 * Checks how WidgetSettingsStore keeps each widget's settings in the "widget_settings"
 * preferences: a saved value reads back equal, an unknown id reads as the defaults, an unknown
 * enum name falls back to the default, and a delete broadcast to any of the four receivers removes
 * that widget's entries.
 */
package su.selromex.lovecounter.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import su.selromex.lovecounter.data.model.ThemeMode

@RunWith(AndroidJUnit4::class)
class WidgetSettingsStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same preferences file the store writes, opened directly so tests can plant raw values
     * and check that everything was removed.
     */
    private val prefs = context.getSharedPreferences("widget_settings", Context.MODE_PRIVATE)

    @Test
    fun unsetColoursReadBackAsNullAndSetOnesAsSaved() {
        // textColor 0 is a real colour, fully transparent black, and must read back as 0, not as
        // unset.
        val saved = WidgetSettings(ThemeMode.DARK, 0.4f, PhotoShape.SQUARE, accentColor = Color.BLACK, textColor = 0)
        WidgetSettingsStore.save(context, 1, saved)
        assertEquals(saved, WidgetSettingsStore.get(context, 1))
        // Id 2 was never saved, so every field reads as the defaults.
        assertEquals(WidgetSettings(), WidgetSettingsStore.get(context, 2))
    }

    @Test
    fun unknownEnumNamesFallBackToTheDefaults() {
        // Keys follow "widget_<id>_<field>"; the names stored here match no enum constant.
        prefs.edit().putString("widget_3_theme", "PURPLE").putString("widget_3_photoShape", "STAR").commit()
        val read = WidgetSettingsStore.get(context, 3)
        assertEquals(ThemeMode.SYSTEM to PhotoShape.HEART, read.theme to read.photoShape)
    }

    @Test
    fun removingAWidgetOfAnyKindDeletesItsSettings() {
        val receivers = listOf(
            TinyLoveWidgetReceiver::class.java, SmallLoveWidgetReceiver::class.java,
            MediumLoveWidgetReceiver::class.java, LargeLoveWidgetReceiver::class.java,
        )
        // Ids 0 to 3, one widget of each kind, each saving a non-default setting so there is
        // something to delete.
        receivers.forEachIndexed { id, receiver ->
            WidgetSettingsStore.save(context, id, WidgetSettings(backgroundColor = Color.WHITE))
            // What the system sends the provider when a launcher deletes the widget's id (see
            // placeWidget for the permission).
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(ComponentName(context, receiver))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id),
                android.Manifest.permission.BIND_APPWIDGET,
            )
        }
        // The broadcasts are delivered on the main looper, so it is idled before the preferences
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // An empty file means every receiver removed its widget's entries.
        assertEquals(emptyMap<String, Any>(), prefs.all)
    }
}
