/*
 * Renders a medium home-screen widget that shows how many days a couple, or a single user, has
 * counted, with optional photos at both edges. provideGlance collects the settings DataStore. On
 * each emission, provideSnapshot reads the current profile and this widget's own settings,
 * computes the day count and its label, resolves the theme and border colour, loads shaped photo
 * bitmaps, and passes everything to MediumWidgetContent through provideContent.
 * MediumWidgetContent layers a photo row under a centred text column, and a tap anywhere opens
 * MainActivity.
 */
package su.selromex.lovecounter.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.util.PluralHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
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
import androidx.glance.layout.Box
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
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.CoupleProfile

class MediumLoveWidget : GlanceAppWidget() {
    
    /**
     * collectLatest cancels a snapshot still being built when a newer settings value arrives, so
     * only the newest one reaches provideContent.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // update() leaves a running session as it is, so while one lives the content is built
        // again on each change of the app's data.
        AppDependencies.settingsDataStore.dataStore.data.collectLatest { provideSnapshot(context, id) }
    }

    private suspend fun provideSnapshot(context: Context, id: GlanceId) {
        // first() takes the profile's current value instead of observing it, so the profile is
        // read afresh on every settings emission.
        val profile = AppDependencies.coupleRepository.coupleProfile.first()
        
        // Settings stored per app widget id
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // Settings are keyed by the platform app widget id, so each placed copy of this widget can
        // carry its own theme, colours, alpha and photo shape.
        val settings = WidgetSettingsStore.get(context, appWidgetId)
        // colors supplies text and accent colours. glanceColors is only the background surface
        // with the chosen alpha, and it is passed on as surfaceWithAlpha.
        val colors = WidgetColors.forTheme(settings.theme, settings.backgroundColor, settings.accentColor, settings.textColor)
        val glanceColors = WidgetColors.withAlpha(settings.theme, settings.backgroundAlpha, settings.backgroundColor)
        
        // Before onboarding the start date is not used and the count stays 0. The content then
        // shows the no-data text instead of the number.
        val daysValue = if (profile.onboardingCompleted) {
            EventCalculator.daysTogether(profile.relationshipStartDate)
        } else 0L
        // The single-mode label also takes the user's gender, while the couple label depends only
        // on the count.
        val daysTogether = if (profile.isSingleMode) {
            PluralHelper.daysAlone(context, daysValue, profile.userGender)
        } else {
            PluralHelper.daysTogether(context, daysValue)
        }
        
        // For SYSTEM the theme follows the night bits of the current configuration. When they
        // equal UI_MODE_NIGHT_YES, the widget is treated as dark.
        val isDarkTheme = when (settings.theme) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
        // This is converted to an ARGB Int because the photo helper takes the border colour as a
        // plain int, and a user-set accentColor overrides it.
        val defaultHeartBorder = (if (isDarkTheme) WidgetColors.darkPrimary else WidgetColors.lightPrimary).toArgb()
        val heartBorderColor = settings.accentColor ?: defaultHeartBorder

        val userPhoto = profile.userPhotoPath?.let {
            // Photos are loaded at 192 before composition, so the composable only receives ready
            // bitmaps, or null when no path is set.
            WidgetPhotoHelper.loadShapedBitmap(it, 192, heartBorderColor, settings.photoShape)
        }
        // In single mode the partner photo is skipped even when a path is stored.
        val partnerPhoto = if (profile.isSingleMode) null else profile.partnerPhotoPath?.let {
            WidgetPhotoHelper.loadShapedBitmap(it, 192, heartBorderColor, settings.photoShape)
        }
        // Circle and square shapes get a narrower slot in the layout.
        val isSquareOrCircle = settings.photoShape == PhotoShape.CIRCLE || settings.photoShape == PhotoShape.SQUARE
        provideContent {
            MediumWidgetContent(profile, daysValue, daysTogether, colors, glanceColors, context, userPhoto, partnerPhoto, isSquareOrCircle)
        }
    }
}

@Composable
fun MediumWidgetContent(
    profile: CoupleProfile,
    days: Long,
    daysTogetherLabel: String,
    colors: WidgetColorScheme,
    surfaceWithAlpha: ColorProvider,
    context: Context,
    userAvatar: android.graphics.Bitmap? = null,
    partnerAvatar: android.graphics.Bitmap? = null,
    avatarIsSquare: Boolean = false
) {
    // Box draws its children in order, so the photo row sits underneath the text column. The
    // clickable on the whole box makes any tap open MainActivity.
    Box(
        modifier = GlanceModifier.fillMaxSize()
            .cornerRadius(24.dp)
            .background(surfaceWithAlpha)
            .clickable(actionStartActivity<MainActivity>(actionParametersOf()))
    ) {
        // Avatars on the left and right edges, behind the text column
        if (profile.onboardingCompleted && (userAvatar != null || partnerAvatar != null)) {
            // Circle and square photos get a 73 by 73 slot, and other shapes get 80 by 73.
            val avatarW = if (avatarIsSquare) 73.dp else 80.dp
            val avatarH = 73.dp
            // The 34dp horizontal padding insets the photos from the rounded edges.
            Row(
                modifier = GlanceModifier.fillMaxSize().padding(horizontal = 34.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (userAvatar != null) {
                    Image(
                        provider = ImageProvider(userAvatar),
                        contentDescription = null,
                        modifier = GlanceModifier.width(avatarW).height(avatarH)
                    )
                }
                // The weighted spacer keeps the partner photo on the right even when the user
                // photo is absent.
                Spacer(GlanceModifier.defaultWeight())
                if (partnerAvatar != null) {
                    Image(
                        provider = ImageProvider(partnerAvatar),
                        contentDescription = null,
                        modifier = GlanceModifier.width(avatarW).height(avatarH)
                    )
                }
            }
        }

        // The column fills the same box as the photo row, so the centred text overlaps the space
        // between the two photos.
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without onboarding only the no-data string is shown, and the names, number and label
            // are skipped.
            if (!profile.onboardingCompleted) {
                Text(
                    text = context.getString(R.string.widget_no_data),
                    style = TextStyle(color = colors.onSurface, fontSize = 14.sp)
                )
            } else {
                // Top: tiny heart + names (subtle)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        provider = ImageProvider(R.drawable.ic_heart_widget),
                        contentDescription = null,
                        modifier = GlanceModifier.size(12.dp),
                        colorFilter = ColorFilter.tint(colors.primary)
                    )
                    Spacer(GlanceModifier.width(4.dp))
                    // Single mode shows only the user's name. Otherwise both names are joined with
                    // an ampersand, for example "A & B".
                    val names = if (profile.isSingleMode) profile.userName else "${profile.userName} & ${profile.partnerName}"
                    // maxLines keeps long names to a single line so the heart and the number below
                    // stay in place.
                    Text(
                        text = names,
                        style = TextStyle(
                            color = colors.onSurfaceVariant,
                            fontSize = 11.sp
                        ),
                        maxLines = 1
                    )
                }

                // Hero number
                Text(
                    text = days.toString(),
                    style = TextStyle(
                        color = colors.primary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // Subtitle
                Text(
                    text = daysTogetherLabel,
                    style = TextStyle(
                        color = colors.onSurfaceVariant,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
