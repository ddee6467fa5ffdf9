/*
 * Draws a tiny home-screen widget with the number of days together, or alone, plus the names and a
 * heart. provideGlance collects the settings DataStore, and each emission cancels the running
 * provideSnapshot and starts a new one. That run reads the profile once, loads this widget's
 * colour settings, computes the day count and its plural label, and then hands the finished values
 * to TinyWidgetContent. The composable only lays out what it is given.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.R

class TinyLoveWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // update() leaves a running session as it is, so while one lives the content is built
        // again on each change of the app's data.
        AppDependencies.settingsDataStore.dataStore.data.collectLatest { provideSnapshot(context, id) }
    }

    /**
     * This method never returns normally, because provideContent suspends until it is cancelled.
     * The cancellation from collectLatest is what ends each run.
     */
    private suspend fun provideSnapshot(context: Context, id: GlanceId) {
        // first() takes only the current profile. Later profile changes reach the widget only when
        // the settings DataStore emits again.
        val profile = AppDependencies.coupleRepository.coupleProfile.first()

        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        // The platform int id is the key used by WidgetSettingsStore, the same one the receiver
        // deletes, so each widget instance keeps its own settings.
        val appWidgetId = glanceAppWidgetManager.getAppWidgetId(id)
        val settings = WidgetSettingsStore.get(context, appWidgetId)
        val colors = WidgetColors.forTheme(
            settings.theme,
            settings.backgroundColor,
            settings.accentColor,
            settings.textColor
        )
        // The alpha is applied only to the surface colour, so text and accent colours stay opaque.
        val surfaceWithAlpha = WidgetColors.withAlpha(
            settings.theme,
            settings.backgroundAlpha,
            settings.backgroundColor
        )

        // Before onboarding the count stays 0, and it is never shown then, because the content
        // draws only the no-data text.
        val days = if (profile.onboardingCompleted) {
            EventCalculator.daysTogether(profile.relationshipStartDate)
        } else {
            0L
        }

        // Single mode uses the alone wording, which also takes the user's gender. Otherwise the
        // together plural is chosen for the day count.
        val daysTogetherLabel = if (profile.isSingleMode) {
            PluralHelper.daysAlone(context, days, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, days)
        }

        // The lambda captures the values computed above, so the layout changes only when a newer
        // snapshot run replaces this one.
        provideContent {
            TinyWidgetContent(
                profile.userName,
                if (profile.isSingleMode) null else profile.partnerName,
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

@Composable
private fun TinyWidgetContent(
    userName: String,
    partnerName: String?,
    onboardingCompleted: Boolean,
    days: Long,
    daysLabel: String,
    colors: WidgetColorScheme,
    surfaceWithAlpha: ColorProvider,
    context: Context
) {
    // The whole rounded tile is clickable and opens MainActivity with no parameters.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(24.dp)
            .background(surfaceWithAlpha)
            .padding(6.dp)
            .clickable(actionStartActivity<MainActivity>(actionParametersOf())),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!onboardingCompleted) {
            Text(
                text = context.getString(R.string.widget_no_data),
                style = TextStyle(color = colors.onSurface, fontSize = 11.sp)
            )
        } else {
            // Имена — мелко, в 1-2 строки
            Text(
                text = userName,
                style = TextStyle(
                    color = colors.onSurface,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
                maxLines = 1
            )
            // partnerName is null in single mode, so the heart and the second name are dropped and
            // only the user's name sits above the count.
            if (partnerName != null) {
                Image(
                    provider = ImageProvider(R.drawable.ic_heart_widget),
                    contentDescription = null,
                    modifier = GlanceModifier.size(14.dp),
                    colorFilter = ColorFilter.tint(colors.primary)
                )
                Text(
                    text = partnerName,
                    style = TextStyle(
                        color = colors.onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1
                )
            }

            // Дни — крупно, в центре
            Spacer(GlanceModifier.height(2.dp))
            // The bare number, for example 365, is drawn largest in the accent colour, and the
            // label below supplies the words.
            Text(
                text = days.toString(),
                style = TextStyle(
                    color = colors.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = daysLabel,
                style = TextStyle(
                    color = colors.onSurfaceVariant,
                    fontSize = 7.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
