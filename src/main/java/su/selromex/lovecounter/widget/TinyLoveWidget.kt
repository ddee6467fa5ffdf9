package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper

class TinyLoveWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Only the first emitted profile is used, so the widget shows a snapshot taken at this
        // update.
        val profile = AppDependencies.coupleRepository.getCoupleProfile().first()

        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        // Settings are keyed by the platform widget id, so the GlanceId is converted first.
        val appWidgetId = glanceAppWidgetManager.getAppWidgetId(id)
        val settings = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(
            settings.theme,
            settings.backgroundColor,
            settings.accentColor,
            settings.textColor
        )
        val surfaceWithAlpha = WidgetColors.withAlpha(
            settings.theme,
            settings.backgroundAlpha,
            settings.backgroundColor
        )

        // Before onboarding the count is 0, though the label is still built for it.
        val days = if (profile.onboardingCompleted) {
            EventCalculator.daysTogether(profile.relationshipStartDate)
        } else {
            0L
        }

        // Single mode uses the alone wording, which depends on the user's gender.
        val daysTogetherLabel = if (profile.isSingleMode()) {
            PluralHelper.daysAlone(context, days, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, days)
        }

        provideContent {
            TinyWidgetContent(
                profile.userName,
                if (profile.isSingleMode()) null else profile.partnerName,
                profile.onboardingCompleted,
                days,
                daysTogetherLabel,
                colors,
                surfaceWithAlpha,
                context
            )
        }
    }
}
