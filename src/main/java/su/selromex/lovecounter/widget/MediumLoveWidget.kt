package su.selromex.lovecounter.widget

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent

import kotlinx.coroutines.flow.first

import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper

class MediumLoveWidget : GlanceAppWidget() {
    
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // first() reads one snapshot; later profile changes show only after the widget is updated
        // again.
        val profile = AppDependencies.coupleRepository.coupleProfile.first()
        
        // Settings stored per app widget id
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val settings = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(settings.theme, settings.backgroundColor, settings.accentColor, settings.textColor)
        val glanceColors = WidgetColors.withAlpha(settings.theme, settings.backgroundAlpha, settings.backgroundColor)
        
        // Until onboarding is completed the start date is ignored and the counter shows 0.
        val daysValue = if (profile.onboardingCompleted) {
            EventCalculator.daysTogether(profile.relationshipStartDate)
        } else 0L
        val daysTogether = if (profile.isSingleMode) {
            PluralHelper.daysAlone(context, daysValue, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, daysValue)
        }
        
        val isDarkTheme = when (settings.theme) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            // SYSTEM follows the device night mode: only the night bits of uiMode are compared, so
            // other uiMode flags don't affect the result.
            ThemeMode.SYSTEM -> (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
        // Without a custom accent colour, the photo border uses a theme-dependent default.
        val defaultHeartBorder = if (isDarkTheme) 0xFFF48FB1.toInt() else 0xFFEC407A.toInt()
        val heartBorderColor = settings.accentColor ?: defaultHeartBorder

        val userPhoto = profile.userPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 192, heartBorderColor, settings.photoShape)
        }
        // In single mode the partner photo is never loaded, even if a path is stored.
        val partnerPhoto = if (profile.isSingleMode) null else profile.partnerPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 192, heartBorderColor, settings.photoShape)
        }
        val isSquareOrCircle = settings.photoShape == PhotoShape.CIRCLE || settings.photoShape == PhotoShape.SQUARE
        provideContent {
            MediumWidgetContent(profile, daysValue, daysTogether, colors, glanceColors, context, userPhoto, partnerPhoto, isSquareOrCircle)
        }
    }
}
