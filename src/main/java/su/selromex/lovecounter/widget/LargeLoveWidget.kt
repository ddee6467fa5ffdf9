/*
 * Builds the large home-screen widget: a day counter, optional couple photos, and a countdown with
 * a progress bar to the nearest upcoming date. Each emission of the settings store makes
 * provideSnapshot read the profile, app settings, events and this widget's own appearance. It then
 * works out every label, colour and bitmap in advance and passes those plain values to
 * LargeWidgetContent through provideContent. LargeWidgetContent only lays them out and hands the
 * bar to WidgetProgressBar. Single mode and unfinished onboarding each hide parts of the layout,
 * decided partly in the snapshot and partly in the composable.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import android.content.res.Configuration
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.ColorFilter
import androidx.glance.unit.ColorProvider
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.util.DateFormatHelper

/**
 * Большой виджет:
 * - Фото и счётчик дней
 * - Обратный отсчёт до ближайшего события ИЛИ до ближайшей «круглой» даты,
 *   в зависимости от того, что ближе.
 * - Принимает тему и кастомные настройки (цвета, прозрачность, форма фото).
 * - В одиночном режиме partner-фото не рисуем, а ближайшее событие не показываем.
 */
class LargeLoveWidget : GlanceAppWidget() {

    /**
     * collectLatest cancels a snapshot still being built when a newer settings value arrives, so
     * only the latest emission reaches provideContent; the call stays suspended for as long as the
     * flow is collected.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // update() leaves a running session as it is, so while one lives the content is built
        // again on each change of the app's data.
        AppDependencies.settingsDataStore.dataStore.data.collectLatest { provideSnapshot(context, id) }
    }

    /**
     * All values the layout needs are computed here, outside composition, so the composable
     * receives ready strings, colours and bitmaps and loads nothing itself.
     */
    private suspend fun provideSnapshot(context: Context, id: GlanceId) {
        val coupleRepo = AppDependencies.coupleRepository
        val eventRepo = AppDependencies.eventRepository

        // first() takes one snapshot of each flow, so later changes reach the widget only when
        // provideSnapshot runs again.
        val profile = coupleRepo.coupleProfile.first()
        val settings = coupleRepo.appSettings.first()

        // The Glance id is mapped to the platform's integer widget id because per-widget
        // appearance is stored under that integer, the same key the receiver deletes on removal.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val widgetSettings = WidgetSettingsStore.get(context, appWidgetId)
        // The palette comes from the widget's own theme and custom colours, not from the app
        // settings read above.
        val colors = WidgetColors.forTheme(
            widgetSettings.theme,
            widgetSettings.backgroundColor,
            widgetSettings.accentColor,
            widgetSettings.textColor
        )
        // The background is computed separately, so the transparency value reaches only the card
        // surface while colors stays as returned by forTheme.
        val bgColor = WidgetColors.withAlpha(
            widgetSettings.theme,
            widgetSettings.backgroundAlpha,
            widgetSettings.backgroundColor
        )

        val events = eventRepo.allEvents.first()
        val regularNext = EventCalculator.getNextEvent(events)
        // Until onboarding is finished the start date is not used, so no milestone is offered and
        // only regular events compete.
        val milestone = if (profile.onboardingCompleted)
            EventCalculator.getUpcomingMilestone(profile.relationshipStartDate)
        else null

        // Из двух кандидатов (ежегодное событие и ближайшая "круглая" дата) берём тот,
        // что БЛИЖЕ; при равенстве — обычное событие.
        val nextEvent = when {
            // Example: an event 12 days away against a milestone 40 days away gives the event; 40
            // against 12 gives the milestone; 12 against 12 gives the event.
            regularNext == null && milestone == null -> null
            regularNext == null -> milestone
            milestone == null -> regularNext
            regularNext.daysRemaining <= milestone.daysRemaining -> regularNext
            else -> milestone
        }

        // An unfinished profile counts 0, and in that case the composable replaces the counter
        // with a no-data message anyway.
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
            // A milestone's title is parsed as a number for the format argument; a title that does
            // not parse gives 0 instead of throwing.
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

        // Night mode follows the widget's own theme; SYSTEM reads the night bits of the current
        // configuration.
        val isDark = when (widgetSettings.theme) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> {
                val nightFlags = context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK
                nightFlags == Configuration.UI_MODE_NIGHT_YES
            }
        }
        // The custom accent, or the theme's primary colour as an ARGB int, is passed to the photo
        // loader as the border colour.
        val borderColor = widgetSettings.accentColor
            ?: (if (isDark) WidgetColors.darkPrimary else WidgetColors.lightPrimary).toArgb()
        // Photos are loaded at 256 before composition; a missing path gives null, and the
        // composable then skips that image.
        val userBitmap = profile.userPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 256, borderColor, widgetSettings.photoShape)
        }
        // In single mode the partner photo is never loaded, so only the user's picture can appear.
        val partnerBitmap = if (!profile.isSingleMode) profile.partnerPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 256, borderColor, widgetSettings.photoShape)
        } else null
        // Circle and square shapes get a 100 by 100 dp box in the layout; any other shape gets 110
        // by 100.
        val isSquarePhotos = widgetSettings.photoShape == PhotoShape.CIRCLE ||
                widgetSettings.photoShape == PhotoShape.SQUARE

        provideContent {
            LargeWidgetContent(
                profile = profile,
                days = daysTogether,
                daysTogetherLabel = togetherText,
                nextEvent = if (profile.isSingleMode) null else nextEvent,
                eventTitle = eventTitleText,
                eventCountdown = eventCountdownText,
                dateFormat = settings.dateFormat,
                colors = colors,
                surfaceWithAlpha = bgColor,
                context = context,
                userAvatar = userBitmap,
                partnerAvatar = partnerBitmap,
                avatarIsSquare = isSquarePhotos
            )
        }
    }
}

/** Крупный виджет: полный функционал + большой счётчик */
@Composable
fun LargeWidgetContent(
    profile:               CoupleProfile,
    days:                  Long,
    daysTogetherLabel:     String,
    nextEvent:             NextEventInfo?,
    eventTitle:            String?,
    eventCountdown:        String?,
    dateFormat:            DateFormatPattern,
    colors:                WidgetColorScheme,
    surfaceWithAlpha:      ColorProvider,
    context:               Context,
    userAvatar:            Bitmap? = null,
    partnerAvatar:         Bitmap? = null,
    avatarIsSquare:        Boolean = false,
) {
    val openApp = actionStartActivity<MainActivity>(actionParametersOf())

    // Box stacks its children, so the photo row is drawn first and the text column over it,
    // leaving the photos in the top corners behind the counter.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(24.dp)
            .background(surfaceWithAlpha)
            .clickable(openApp)
    ) {
        // ── Фото пары: по углам поверх всей карточки ──────────────
        if (profile.onboardingCompleted && (userAvatar != null || partnerAvatar != null)) {
            val avatarW = if (avatarIsSquare) 100.dp else 110.dp
            val avatarH = 100.dp
            Row(
                modifier = GlanceModifier.fillMaxWidth().padding(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (userAvatar != null) {
                    Image(
                        provider = ImageProvider(userAvatar),
                        contentDescription = null,
                        modifier = GlanceModifier.width(avatarW).height(avatarH),
                    )
                }
                // The weighted spacer takes all free width, pushing the user photo to the left
                // corner and the partner photo to the right, even when only one of them exists.
                Spacer(modifier = GlanceModifier.defaultWeight())
                if (partnerAvatar != null) {
                    Image(
                        provider = ImageProvider(partnerAvatar),
                        contentDescription = null,
                        modifier = GlanceModifier.width(avatarW).height(avatarH),
                    )
                }
            }
        }
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without onboarding, names, counter and event block are replaced by one message; the
            // photo row above is hidden by the same condition.
            if (!profile.onboardingCompleted) {
                Text(
                    context.getString(R.string.widget_no_data),
                    style = TextStyle(color = colors.onSurface, fontSize = 16.sp),
                )
            } else {
                // Имена пары с сердечком
                Row(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment   = Alignment.CenterVertically,
                ) {
                    Image(
                        provider        = ImageProvider(R.drawable.ic_heart_widget),
                        contentDescription = null,
                        modifier        = GlanceModifier.size(16.dp),
                        colorFilter     = ColorFilter.tint(colors.primary),
                    )
                    Spacer(GlanceModifier.width(6.dp))
                    Text(
                        text     = if (profile.isSingleMode) profile.userName
                                   else "${profile.userName} & ${profile.partnerName}",
                        style    = TextStyle(color = colors.onSurfaceVariant, fontSize = 13.sp),
                        maxLines = 1,
                    )
                }

                Spacer(GlanceModifier.height(4.dp))

                // Большой счётчик
                Text(
                    text     = "$days",
                    style    = TextStyle(
                        color      = colors.primary,
                        fontSize   = 44.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign  = TextAlign.Center,
                    ),
                )

                Text(
                    text  = daysTogetherLabel,
                    style = TextStyle(
                        color     = colors.onSurfaceVariant,
                        fontSize  = 12.sp,
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(GlanceModifier.height(30.dp))

                // Следующее событие + прогресс
                if (nextEvent != null) {
                    Row(
                        modifier          = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null title falls back to the raw event title; the weight gives the
                        // title the free width, cut to one line, while the countdown keeps its
                        // size.
                        Text(
                            text     = eventTitle ?: nextEvent.event.title,
                            style    = TextStyle(
                                color = colors.onSurface, fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                            maxLines = 1,
                            modifier = GlanceModifier.defaultWeight(),
                        )
                        // A missing countdown becomes empty text instead of removing the element,
                        // so the row keeps its shape.
                        Text(
                            text  = eventCountdown ?: "",
                            style = TextStyle(
                                color = colors.primary, fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                    Spacer(GlanceModifier.height(8.dp))
                    // progressPercent is treated as a fraction from 0 to 1, both here and in the
                    // percentage label below.
                    WidgetProgressBar(
                        progress = nextEvent.progressPercent,
                        colors   = colors,
                        modifier = GlanceModifier.fillMaxWidth(),
                    )
                    Spacer(GlanceModifier.height(6.dp))
                    Row(
                        modifier          = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The date uses the pattern chosen in the app settings, not the widget
                        // settings.
                        Text(
                            text     = DateFormatHelper.format(nextEvent.nextDate, dateFormat),
                            style    = TextStyle(color = colors.onSurfaceVariant, fontSize = 13.sp),
                            modifier = GlanceModifier.defaultWeight(),
                        )
                        // The percentage is truncated, not rounded: 0.376 shows as 37%.
                        Text(
                            text  = "${(nextEvent.progressPercent * 100).toInt()}%",
                            style = TextStyle(color = colors.onSurfaceVariant, fontSize = 13.sp),
                        )
                    }
                }
            }
        }
    }
}

/** Прогрессбар: дорожка, в ней Row с заполненной частью (вес) и отступом под остаток */
@Composable
private fun WidgetProgressBar(
    progress: Float,
    colors:   WidgetColorScheme,
    modifier: GlanceModifier = GlanceModifier,
) {
    // The 6 dp track with 3 dp corners is fully rounded at both ends; the filled part repeats the
    // same height and radius.
    Box(
        modifier = modifier
            .height(6.dp)
            .cornerRadius(3.dp)
            .background(colors.progressTrack)
    ) {
        // The spacer below gets a fixed width, and the filled box, by weight, takes whatever width
        // remains.
        Row(modifier = GlanceModifier.fillMaxWidth()) {
            // At 1% or less the filled box is left out, so only the track shows.
            if (progress > 0.01f) {
                Box(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .height(6.dp)
                        .cornerRadius(3.dp)
                        .background(colors.primary)
                ) {}
            }
            val empty = 1f - progress
            if (progress < 0.99f) {
                // The spacer width is the empty-to-filled ratio clamped to 0.01..100, times 100,
                // clamped to 1..300 dp. Examples: progress 0.75 gives 0.25/0.75 ≈ 0.333, so 33 dp;
                // 0.5 gives 100 dp; 0.25 gives 300 dp; 0 gives an infinite ratio clamped to 100,
                // so 300 dp. At 99% or more no spacer is added and the fill spans the track.
                Spacer(modifier = GlanceModifier.width((empty / progress).coerceIn(0.01f, 100f).let { (it * 100).toInt().coerceIn(1, 300) }.dp))
            }
        }
    }
}
