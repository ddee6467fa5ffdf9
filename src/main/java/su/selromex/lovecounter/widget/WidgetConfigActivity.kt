/*
 * Configuration screen shown when a love-counter widget is placed. It reads the widget id and
 * works out the widget size from the provider's class name. It loads a small wallpaper thumbnail
 * and shows a Compose screen that observes the repository's settings and profile. When the user
 * saves, it stores the per-widget settings and returns RESULT_OK with the id. It then broadcasts
 * an update to the receiver that matches the size and finishes after a delay.
 */
package su.selromex.lovecounter.widget

import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.ui.theme.LoveCounterTheme

class WidgetConfigActivity : AppCompatActivity() {

    /**
     * Starts as INVALID_APPWIDGET_ID and is replaced only from the launching intent.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private var isSaving = false
    private var widgetType: WidgetType = WidgetType.MEDIUM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Set first so that any exit before saving (back press, early finish) reports a cancelled
        // configuration.
        setResult(RESULT_CANCELED)

        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        widgetType = detectWidgetType(appWidgetId)
        // Only MEDIUM and LARGE widgets get photo options.
        val hasPhotos = widgetType == WidgetType.MEDIUM || widgetType == WidgetType.LARGE
        val currentSettings = WidgetSettingsStore.get(this, appWidgetId)

        // Small wallpaper copy (at most 400 px) for the preview background.
        val wallpaperBitmap = loadWallpaperThumbnail()

        setContent {
            // Until the repository emits, the screen renders with default settings and an empty
            // profile.
            val settings by AppDependencies.coupleRepository.appSettings.collectAsState(initial = AppSettings())
            val profile by AppDependencies.coupleRepository.coupleProfile.collectAsState(initial = CoupleProfile())

            LoveCounterTheme(themeMode = settings.themeMode) {
                WidgetConfigScreen(
                    initialSettings = currentSettings,
                    hasPhotos = hasPhotos,
                    widgetType = widgetType,
                    profile = profile,
                    wallpaperBitmap = wallpaperBitmap,
                    onSaved = { newSettings -> saveAndFinish(newSettings) },
                )
            }
        }
    }

    /**
     * Scales so that the longer side becomes 400 px. For example, 1080×2400 gives a scale of
     * 400/2400 ≈ 0.167 and a 180×400 bitmap. A drawable that is not a bitmap is drawn into a
     * 400×400 square instead. Any Throwable yields null, and the preview then has no wallpaper.
     */
    private fun loadWallpaperThumbnail(): Bitmap? = try {
        val wm = WallpaperManager.getInstance(this)
        // Tries peekDrawable first and falls back to the drawable property. If both are null,
        // there is no thumbnail.
        val drawable = wm.peekDrawable() ?: wm.drawable ?: return null
        if (drawable is BitmapDrawable) {
            val bmp = drawable.bitmap
            val maxDim = 400f
            val scale = maxDim / maxOf(bmp.width, bmp.height)
            Bitmap.createScaledBitmap(bmp, (bmp.width * scale).toInt(), (bmp.height * scale).toInt(), true)
        } else {
            val bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, 400, 400)
            drawable.draw(canvas)
            bmp
        }
    } catch (e: Throwable) {
        null
    }

    /**
     * Matches substrings of the provider class name. Missing widget info or an unknown provider
     * falls back to MEDIUM.
     */
    private fun detectWidgetType(widgetId: Int): WidgetType {
        val manager = AppWidgetManager.getInstance(this)
        val info = manager.getAppWidgetInfo(widgetId) ?: return WidgetType.MEDIUM
        val providerClass = info.provider.className
        return when {
            providerClass.contains("TinyLoveWidget") -> WidgetType.TINY
            providerClass.contains("SmallLoveWidget") -> WidgetType.SMALL
            providerClass.contains("MediumLoveWidget") -> WidgetType.MEDIUM
            providerClass.contains("LargeLoveWidget") -> WidgetType.LARGE
            else -> WidgetType.MEDIUM
        }
    }

    private fun saveAndFinish(settings: WidgetSettings) {
        // Ignores repeat calls while the delayed finish is pending, so the settings are saved and
        // broadcast only once.
        if (isSaving) return
        isSaving = true

        // Stored before the update broadcast goes out, so the receiver's redraw can read the new
        // settings.
        WidgetSettingsStore.save(this, appWidgetId, settings)

        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        setResult(RESULT_OK, resultValue)

        // The explicit component limits the update to the provider class of this widget's size,
        // and the IDS extra limits it to this one widget.
        val receiverClass: Class<*> = when (widgetType) {
            WidgetType.TINY -> TinyLoveWidgetReceiver::class.java
            WidgetType.SMALL -> SmallLoveWidgetReceiver::class.java
            WidgetType.MEDIUM -> MediumLoveWidgetReceiver::class.java
            WidgetType.LARGE -> LargeLoveWidgetReceiver::class.java
        }
        val updateIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            component = ComponentName(this@WidgetConfigActivity, receiverClass)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        sendBroadcast(updateIntent)

        // Keeps the activity open for 1.5 s after the result and broadcast are sent, then closes
        // it.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1500L)
    }
}
