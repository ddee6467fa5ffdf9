package su.selromex.lovecounter.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.ui.graphics.Color
import su.selromex.lovecounter.data.model.CoupleProfile

// Placeholder until the widget configuration screen lands.
internal fun colorWheelPickerCurrentColor(hue: FloatState, saturation: FloatState, brightness: FloatState): Color =
    Color.hsv(hue.floatValue, saturation.floatValue, brightness.floatValue)

@Composable
fun WidgetConfigScreen(
    initialSettings: WidgetSettings,
    hasPhotos: Boolean,
    widgetType: WidgetType,
    profile: CoupleProfile,
    wallpaperBitmap: Bitmap?,
    onSaved: (WidgetSettings) -> Unit,
) {}
