/*
 * Builds a small home-screen widget showing the day count, the names and, outside single mode, the
 * nearest upcoming event or day milestone. provideGlance collects the settings data store, and
 * each emission runs provideSnapshot. provideSnapshot reads the current couple profile, events and
 * this widget instance's settings, then turns them into finished text lines and colors.
 * SmallWidgetContent only lays out those precomputed values. collectLatest cancels a snapshot
 * still in progress when newer data arrives.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.R
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.CoupleProfile

class SmallLoveWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // update() leaves a running session as it is, so while one lives the content is built
        // again on each change of the app's data.
        AppDependencies.settingsDataStore.dataStore.data.collectLatest { provideSnapshot(context, id) }
    }

    /**
     * Takes only the first value of each repository flow. The widget is refreshed by the outer
     * settings collection, not by these flows.
     */
    private suspend fun provideSnapshot(context: Context, id: GlanceId) {
        val repo = AppDependencies.coupleRepository
        val profile = repo.coupleProfile.first()

        // Maps the Glance id to the platform widget id, so each placed widget reads its own theme,
        // colors and background alpha.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val settings = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(settings.theme, settings.backgroundColor, settings.accentColor, settings.textColor)
        val surfaceWithAlpha = WidgetColors.withAlpha(settings.theme, settings.backgroundAlpha, settings.backgroundColor)

        val eventRepo = AppDependencies.eventRepository
        val events = eventRepo.allEvents.first()
        val nextEvent = EventCalculator.getNextEvent(events)
        // No milestone is computed until onboarding is completed, so relationshipStartDate is only
        // used after that point.
        val nextMilestone = if (profile.onboardingCompleted) {
            EventCalculator.getUpcomingMilestone(profile.relationshipStartDate)
        } else null

        // Keeps whichever candidate is due sooner. For example, an event in 12 days and a
        // milestone in 5 days shows the milestone. On a tie, minByOrNull keeps the first element,
        // so the regular event wins.
        val effectiveNextEvent = listOfNotNull(nextEvent, nextMilestone)
            .minByOrNull { it.daysRemaining }

        // Before onboarding the count is 0, and the composable shows the no-data message instead
        // of it.
        val daysTogether = if (profile.onboardingCompleted)
            EventCalculator.daysTogether(profile.relationshipStartDate) else 0L

        // Single mode picks a gender-aware label through daysAlone. Otherwise the label comes from
        // the plain daysTogether plural.
        val daysLine = if (profile.isSingleMode) {
            PluralHelper.daysAlone(context, daysTogether, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, daysTogether)
        }

        // Single mode never gets an event line, even when an event exists.
        val eventLine = if (!profile.isSingleMode && effectiveNextEvent != null) {
            if (effectiveNextEvent.isMilestone) {
                // A milestone stores its day count as the event title. A title that does not parse
                // as a number falls back to 0.
                val milestoneDay = effectiveNextEvent.event.title.toLongOrNull() ?: 0L
                val baseTitle = context.getString(R.string.milestone_days_title, milestoneDay)
                // A milestone due today gets the "today" suffix instead of a countdown such as "in
                // 3 days".
                if (effectiveNextEvent.daysRemaining == 0L) {
                    baseTitle + " — " + context.getString(R.string.today_event)
                } else {
                    baseTitle + " " + context.getString(R.string.event_in_days, PluralHelper.daysPlural(context, effectiveNextEvent.daysRemaining))
                }
            } else {
                PluralHelper.countdownText(context, effectiveNextEvent)
            }
        } else null

        // The composable receives plain values computed above, so rendering does no repository or
        // settings reads.
        provideContent { SmallWidgetContent(profile, daysTogether, daysLine, eventLine, colors, surfaceWithAlpha, context) }
    }
}

@Composable
private fun SmallWidgetContent(
    profile: CoupleProfile,
    days: Long,
    daysTogetherLabel: String,
    eventCountdownText: String?,
    colors: WidgetColorScheme,
    surfaceWithAlpha: ColorProvider,
    context: Context
) {
    // The whole widget surface is one click target that opens MainActivity with no action
    // parameters.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(24.dp)
            .background(surfaceWithAlpha)
            .padding(14.dp)
            .clickable(
                actionStartActivity<MainActivity>(actionParametersOf())
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Until onboarding is completed, only the no-data message is shown. The names, the count
        // and the event line are all skipped.
        if (!profile.onboardingCompleted) {
            Text(
                text = context.getString(R.string.widget_no_data),
                style = TextStyle(color = colors.onSurface, fontSize = 14.sp)
            )
        } else {
            // Names with heart
            Row(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    provider = ImageProvider(R.drawable.ic_heart_widget),
                    contentDescription = null,
                    modifier = GlanceModifier.size(14.dp),
                    colorFilter = ColorFilter.tint(colors.primary)
                )
                Spacer(modifier = GlanceModifier.width(4.dp))
                // Single mode shows only the user's name. Otherwise both names are joined with
                // "&". The result is limited to one line.
                Text(
                    text = if (profile.isSingleMode) {
                        profile.userName
                    } else {
                        "${profile.userName} & ${profile.partnerName}"
                    },
                    style = TextStyle(color = colors.onSurfaceVariant, fontSize = 11.sp),
                    maxLines = 1
                )
            }

            Spacer(modifier = GlanceModifier.height(4.dp))

            // Days count
            Text(
                text = "$days",
                style = TextStyle(
                    color = colors.primary,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )

            // The plural label computed in provideSnapshot is shown under the large number.
            Text(
                text = daysTogetherLabel,
                style = TextStyle(
                    color = colors.onSurfaceVariant,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
            )

            // Event countdown (if set)
            if (eventCountdownText != null) {
                // The spacer is added only together with the event text, so no gap is left when
                // there is no event.
                Spacer(modifier = GlanceModifier.height(6.dp))
                // Allows two lines, since a milestone title plus its countdown can be longer than
                // the other labels.
                Text(
                    text = eventCountdownText,
                    style = TextStyle(
                        color = colors.primary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 2
                )
            }
        }
    }
}
