package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.R
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper

class SmallLoveWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val repo = AppDependencies.coupleRepository
        // first() takes one snapshot per render; later changes show only when the widget renders
        // again.
        val profile = repo.coupleProfile.first()

        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val ws = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(ws.theme, ws.backgroundColor, ws.accentColor, ws.textColor)
        val bg = WidgetColors.withAlpha(ws.theme, ws.backgroundAlpha, ws.backgroundColor)

        val eventDeps = AppDependencies.eventRepository
        val events = eventDeps.allEvents.first()
        val nextEvent = EventCalculator.getNextEvent(events)
        val nextMilestone = if (profile.onboardingCompleted) {
            EventCalculator.getUpcomingMilestone(profile.relationshipStartDate)
        } else null

        // Shows whichever of the next event and the milestone comes sooner. On a tie, minByOrNull
        // keeps the first element, so the regular event wins.
        val effectiveNextEvent = listOfNotNull(nextEvent, nextMilestone)
            .minByOrNull { it.daysRemaining }

        // Before onboarding the start date is not used, so the count stays 0.
        val daysTogether = if (profile.onboardingCompleted)
            EventCalculator.daysTogether(profile.relationshipStartDate) else 0L

        val daysLine = if (profile.isSingleMode) {
            PluralHelper.daysAlone(context, daysTogether, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, daysTogether)
        }

        // Single mode never gets an event line, and null is passed when nothing is upcoming.
        val eventLine = if (!profile.isSingleMode && effectiveNextEvent != null) {
            if (effectiveNextEvent.isMilestone) {
                // The milestone title is read as its day number; a non-numeric title yields 0
                // rather than throwing.
                val milestoneDay = effectiveNextEvent.event.title.toLongOrNull() ?: 0L
                val baseTitle = context.getString(R.string.milestone_days_title, milestoneDay)
                if (effectiveNextEvent.daysRemaining == 0L) {
                    baseTitle + " — " + context.getString(R.string.today_event)
                } else {
                    baseTitle + " " + context.getString(R.string.event_in_days, PluralHelper.daysPlural(context, effectiveNextEvent.daysRemaining))
                }
            } else {
                PluralHelper.countdownText(context, effectiveNextEvent)
            }
        } else null

        provideContent { SmallWidgetContent(profile, daysTogether, daysLine, eventLine, colors, bg, context) }
    }
}
