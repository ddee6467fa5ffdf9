package su.selromex.lovecounter.widget

import android.content.Context
import android.content.res.Configuration
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper

/**
 * Большой виджет:
 * - Фото и счётчик дней
 * - Обратный отсчёт до ближайшего события ИЛИ до ближайшей «круглой» даты,
 *   в зависимости от того, что ближе.
 * - Принимает тему и кастомные настройки (цвета, прозрачность, форма фото).
 * - В одиночном режиме partner-фото не рисуем, а ближайшее событие не показываем.
 */
class LargeLoveWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val coupleRepo = AppDependencies.coupleRepository
        val eventRepo = AppDependencies.eventRepository

        // first() takes one snapshot of each flow, so later changes reach the widget only when
        // provideGlance runs again.
        val profile = coupleRepo.getCoupleProfile().first()
        val settings = coupleRepo.getAppSettings().first()

        // Settings are stored per appWidgetId, the same key the receiver deletes in onDeleted.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val widgetSets = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(
            widgetSets.theme,
            widgetSets.backgroundColor,
            widgetSets.accentColor,
            widgetSets.textColor
        )
        val bgColor = WidgetColors.withAlpha(
            widgetSets.theme,
            widgetSets.backgroundAlpha,
            widgetSets.backgroundColor
        )

        val events = eventRepo.getAllEvents().first()
        val regularNext = EventCalculator.getNextEvent(events)
        // Before onboarding the start date is not used, so there is no milestone candidate and the
        // day count stays 0.
        val milestone = if (profile.onboardingCompleted)
            EventCalculator.getUpcomingMilestone(profile.relationshipStartDate)
        else null

        // Из двух кандидатов (ежегодное событие и ближайшая "круглая" дата) берём тот,
        // что БЛИЖЕ; при равенстве — обычное событие.
        val nextEvent = when {
            regularNext == null && milestone == null -> null
            regularNext == null -> milestone
            milestone == null -> regularNext
            regularNext.daysRemaining <= milestone.daysRemaining -> regularNext
            else -> milestone
        }

        val daysTogether = if (profile.onboardingCompleted)
            EventCalculator.daysTogether(profile.relationshipStartDate)
        else 0L

        val togetherText = if (profile.isSingleMode)
            PluralHelper.daysAlone(context, daysTogether, profile.userGender)
        else
            PluralHelper.daysTogether(context, daysTogether)

        // В одиночном режиме «обратный отсчёт» вообще не нужен —
        // показываем только счётчик дней.
        val eventTitleText = when {
            profile.isSingleMode -> null
            nextEvent == null -> null
            // A milestone's title holds its day number as text, and 0 is shown if it doesn't
            // parse.
            nextEvent.isMilestone -> context.getString(
                R.string.milestone_days_title,
                nextEvent.event.title.toLongOrNull() ?: 0L
            )
            else -> PluralHelper.eventDisplayTitle(context, nextEvent)
        }
        val eventCountdownText = when {
            profile.isSingleMode -> null
            nextEvent == null -> null
            else -> PluralHelper.countdownShort(context, nextEvent)
        }

        val isDark = when (widgetSets.theme) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            // SYSTEM follows the night bit of the current uiMode, read once when the content is
            // built.
            ThemeMode.SYSTEM -> {
                val nightFlags = context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                nightFlags == Configuration.UI_MODE_NIGHT_YES
            }
        }
        // An explicit accent colour wins; otherwise the border falls back to a pink chosen by
        // isDark.
        val borderColor = widgetSets.accentColor
            ?: if (isDark) 0xFFF48FB1.toInt() else 0xFFEC407A.toInt()
        // Bitmaps are decoded at 256 px before provideContent, outside the composition.
        val userBitmap = profile.userPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 256, borderColor, widgetSets.photoShape)
        }
        // Single mode never loads the partner photo, even if a path is stored.
        val partnerBitmap = if (!profile.isSingleMode) profile.partnerPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 256, borderColor, widgetSets.photoShape)
        } else null
        // Both CIRCLE and SQUARE count as square photos.
        val isSquarePhotos = widgetSets.photoShape == PhotoShape.CIRCLE ||
                widgetSets.photoShape == PhotoShape.SQUARE

        provideContent {
            LargeWidgetContent(
                profile = profile,
                daysTogether = daysTogether,
                togetherText = togetherText,
                nextEvent = nextEvent,
                eventTitleText = eventTitleText,
                eventCountdownText = eventCountdownText,
                dateFormatStyle = settings.dateFormat,
                colors = colors,
                bgColor = bgColor,
                context = context,
                userBitmap = userBitmap,
                partnerBitmap = partnerBitmap,
                isSquarePhotos = isSquarePhotos
            )
        }
    }
}
