/*
 * Edits one placed widget's settings next to a live preview: theme, background transparency, three
 * colours and, when photos exist, the photo shape. Every choice lives in remembered state seeded
 * once from initialSettings. Each recomposition rebuilds a WidgetSettings from that state, and the
 * same object feeds both the preview and the save. Each colour goes through a ColorWheelPicker,
 * which keeps its own hue, saturation and brightness and reports picks through callbacks. Saving
 * records the specified colours as recent and locks the button. It then runs a timed overlay that
 * calls onSaved after the second step and afterwards shows the finished state.
 */
package su.selromex.lovecounter.widget

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.domain.EventCalculator

/** Categories of RecentColorsStore, one per colour setting. */
private const val RECENT_BACKGROUND = "background"
private const val RECENT_ACCENT = "accent"
private const val RECENT_TEXT = "text"

/** How long each of the first two saving steps stays on screen. */
private const val SAVING_STEP_MS = 600L

/** Hues around the wheel, clockwise from the right as the pointer loop measures them. */
private val WHEEL_HUES = listOf(
    Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red,
)

/** The HSV colour of the wheel's hue (0..360), saturation and brightness (0..1) states. */
internal fun colorWheelPickerCurrentColor(
    hue: FloatState,
    saturation: FloatState,
    brightness: FloatState,
): Color = Color.hsv(hue.floatValue, saturation.floatValue, brightness.floatValue)

/**
 * Settings of one placed widget. Colours left [Color.Unspecified] are saved as null, so the widget
 * keeps its theme colour for them.
 */
@Composable
fun WidgetConfigScreen(
    initialSettings: WidgetSettings,
    hasPhotos: Boolean,
    widgetType: WidgetType,
    profile: CoupleProfile,
    wallpaperBitmap: Bitmap?,
    onSaved: (WidgetSettings) -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so this state is seeded from initialSettings on first composition
    // only; a later, different initialSettings does not reset the user's edits.
    var theme by remember { mutableStateOf(initialSettings.theme) }
    var backgroundAlpha by remember { mutableFloatStateOf(initialSettings.backgroundAlpha) }
    var photoShape by remember { mutableStateOf(initialSettings.photoShape) }
    // The colours stay as MutableState objects rather than delegates because the state itself is
    // handed to the setter callbacks below; Color.Unspecified here means no custom colour.
    val backgroundColor = remember { mutableStateOf(initialSettings.backgroundColor.toColor()) }
    val accentColor = remember { mutableStateOf(initialSettings.accentColor.toColor()) }
    val textColor = remember { mutableStateOf(initialSettings.textColor.toColor()) }
    // Non-null while saving: it keys the saving effect, disables the save button and shows the
    // overlay; nothing here sets it back to null, so a screen saves once.
    var savingSettings by remember { mutableStateOf<WidgetSettings?>(null) }
    // Index into savingSteps, from 0 to 2; reaching the last index swaps the loading indicator for
    // the success icon.
    var savingStep by remember { mutableIntStateOf(0) }

    // Rebuilt on every recomposition from the current state, so the preview and the save both see
    // the latest choices; toArgbOrNull turns an unspecified colour into null.
    val settings = WidgetSettings(
        theme = theme,
        backgroundAlpha = backgroundAlpha,
        photoShape = photoShape,
        backgroundColor = backgroundColor.value.toArgbOrNull(),
        accentColor = accentColor.value.toArgbOrNull(),
        textColor = textColor.value.toArgbOrNull(),
    )
    val savingSteps = listOf(
        stringResource(R.string.widget_saving_step1),
        stringResource(R.string.widget_saving_step2),
        stringResource(R.string.widget_saving_step3),
    )

    // Keyed by the settings being saved, so the effect starts once when saving begins. Step 0
    // shows for 600 ms, then step 1 for 600 ms, then onSaved runs, then step 2 is set. The last
    // label and the success icon therefore appear only after onSaved returns.
    savingSettings?.let { toSave ->
        LaunchedEffect(toSave) {
            delay(SAVING_STEP_MS)
            savingStep = 1
            delay(SAVING_STEP_MS)
            onSaved(toSave)
            savingStep = 2
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The save button adds only specified colours to their category's recent list, then starts
        // the save. It is disabled once savingSettings is set, so a second tap cannot start
        // another effect.
        Scaffold(
            topBar = ComposableSingletonsWidgetConfigActivityKt.topBar,
            bottomBar = {
                Button(
                    onClick = {
                        listOf(
                            RECENT_BACKGROUND to backgroundColor.value,
                            RECENT_ACCENT to accentColor.value,
                            RECENT_TEXT to textColor.value,
                        ).forEach { (category, color) ->
                            if (color.isSpecified) RecentColorsStore.add(context, category, color)
                        }
                        savingSettings = settings
                    },
                    enabled = savingSettings == null,
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
                    content = ComposableSingletonsWidgetConfigActivityKt.saveButtonContent,
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                SectionTitle(stringResource(R.string.widget_preview))
                // Receives the same settings object a save would write, so the preview matches
                // what gets stored.
                WidgetPreview(widgetType, hasPhotos, profile, settings, wallpaperBitmap)

                SectionTitle(stringResource(R.string.widget_settings_theme))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf(
                        ThemeMode.SYSTEM to R.string.settings_theme_system,
                        ThemeMode.LIGHT to R.string.settings_theme_light,
                        ThemeMode.DARK to R.string.settings_theme_dark,
                    ).forEach { (mode, label) ->
                        FilterChip(
                            selected = theme == mode,
                            onClick = { theme = mode },
                            label = { Text(stringResource(label)) },
                        )
                    }
                }

                // The slider shows transparency, the settings keep its opposite, the alpha.
                val transparencyTitle = stringResource(R.string.widget_settings_transparency)
                // Example: backgroundAlpha 0.8 puts the slider at 0.2 and the title at 20%;
                // dragging the slider to 0.35 stores an alpha of 0.65.
                SectionTitle("$transparencyTitle: ${((1f - backgroundAlpha) * 100).roundToInt()}%")
                Slider(
                    value = 1f - backgroundAlpha,
                    onValueChange = { backgroundAlpha = 1f - it },
                    modifier = Modifier.semantics { contentDescription = transparencyTitle },
                )

                // Each picker's category is the key the save button records under, so a saved
                // colour reappears in that picker's recent row. The callbacks are remembered
                // because the picker's pointer handler is built once with the first callback it
                // receives.
                ColorWheelPicker(
                    title = stringResource(R.string.widget_settings_bg_color),
                    color = backgroundColor.value,
                    category = RECENT_BACKGROUND,
                    onColorChanged = remember { WidgetBackgroundColorSetter(backgroundColor) },
                    onRecentColorPicked = remember { WidgetBackgroundColorSetterUnboxed(backgroundColor) },
                )
                ColorWheelPicker(
                    title = stringResource(R.string.widget_settings_accent_color),
                    color = accentColor.value,
                    category = RECENT_ACCENT,
                    onColorChanged = remember { WidgetAccentColorSetter(accentColor) },
                    onRecentColorPicked = remember { WidgetAccentColorSetterUnboxed(accentColor) },
                )
                ColorWheelPicker(
                    title = stringResource(R.string.widget_settings_text_color),
                    color = textColor.value,
                    category = RECENT_TEXT,
                    onColorChanged = remember { WidgetTextColorSetter(textColor) },
                    onRecentColorPicked = remember { WidgetTextColorSetterUnboxed(textColor) },
                )

                // Shape chips appear only when there are photos, as the preview also draws photos
                // only then.
                if (hasPhotos) {
                    SectionTitle(stringResource(R.string.widget_settings_photo_shape))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        listOf(
                            PhotoShape.HEART to R.string.photo_shape_heart,
                            PhotoShape.CIRCLE to R.string.photo_shape_circle,
                            PhotoShape.SQUARE to R.string.photo_shape_square,
                        ).forEach { (shape, label) ->
                            FilterChip(
                                selected = photoShape == shape,
                                onClick = { photoShape = shape },
                                label = { Text(stringResource(label)) },
                            )
                        }
                    }
                }
            }
        }

        // Drawn after the Scaffold inside the same Box, so this nearly opaque layer covers the
        // whole form while saving runs.
        if (savingSettings != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f)),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // done turns true only at step 2, the last of the three labels.
                SavingIndicator(done = savingStep == savingSteps.lastIndex)
                AnimatedContent(
                    targetState = savingSteps[savingStep],
                    label = "savingStep",
                    content = ComposableSingletonsWidgetConfigActivityKt.animatedText,
                )
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleMedium)
}

/** The loading indicator, swapped in place for the success icon once saving is done. */
@Composable
private fun SavingIndicator(done: Boolean) {
    // Both animations sit in one centred Box, so the success icon scales in at the spot where the
    // loading indicator fades out.
    Box(contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = !done,
            enter = fadeIn(),
            exit = fadeOut(),
            content = ComposableSingletonsWidgetConfigActivityKt.loadingIndicator,
        )
        AnimatedVisibility(
            visible = done,
            enter = scaleIn() + fadeIn(),
            exit = fadeOut(),
            content = ComposableSingletonsWidgetConfigActivityKt.successIcon,
        )
    }
}

/**
 * One colour setting: a wheel for hue and saturation with a brightness slider under it, and the
 * category's recent colours. The wheel starts at [color], or at white when none is set.
 */
@Composable
private fun ColorWheelPicker(
    title: String,
    color: Color,
    category: String,
    onColorChanged: (Color) -> Unit,
    onRecentColorPicked: (Color) -> Unit,
) {
    val context = LocalContext.current
    // Read once per category on first composition, so colours added by a save show up only when
    // the picker is composed again.
    val recentColors = remember(category) { RecentColorsStore.get(context, category) }
    // Starts as hue 0, saturation 0 and value 1, which is white. withColor overwrites this when
    // color is specified; pure red, for example, gives 0, 1, 1. Being remembered without keys, a
    // later change to color moves only the swatch, not the wheel.
    val hsv = remember { FloatArray(3).also { it[2] = 1f }.withColor(color) }
    val hue = remember { mutableFloatStateOf(hsv[0]) }
    val saturation = remember { mutableFloatStateOf(hsv[1]) }
    val brightness = remember { mutableFloatStateOf(hsv[2]) }
    // Remembered once with the first onColorChanged, and pointerInput(Unit) never restarts, so one
    // handler writes the three states for the picker's whole life.
    val pointerHandler = remember {
        ColorWheelPointerInputHandler(onColorChanged, hue, saturation, brightness)
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionTitle(title, Modifier.weight(1f))
            ColorSwatch(color)
        }
        Canvas(
            modifier = Modifier
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
                .pointerInput(Unit, pointerHandler),
            contentDescription = title,
        ) {
            // Three layers over one circle: the hue sweep, then a radial fade from white at the
            // centre to transparent at the edge for saturation, then black at alpha 1 -
            // brightness. For example, brightness 0.75 draws black at 0.25.
            val radius = size.minDimension / 2f
            drawCircle(Brush.sweepGradient(WHEEL_HUES), radius)
            drawCircle(Brush.radialGradient(listOf(Color.White, Color.Transparent), center, radius), radius)
            drawCircle(Color.Black.copy(alpha = 1f - brightness.floatValue), radius)
            // Hue in degrees gives the angle and saturation the distance from the centre. Because
            // y points down, hue 90, saturation 0.5 and radius 100 px put the marker 50 px
            // straight below the centre. The draw block reads the states, so the marker redraws as
            // they change.
            val angle = Math.toRadians(hue.floatValue.toDouble())
            val marker = center + Offset(cos(angle).toFloat(), sin(angle).toFloat()) *
                (saturation.floatValue * radius)
            drawCircle(Color.White, 8.dp.toPx(), marker, style = Stroke(2.dp.toPx()))
        }
        // The slider changes only brightness, then reports the full colour rebuilt from all three
        // states.
        Slider(
            value = brightness.floatValue,
            onValueChange = {
                brightness.floatValue = it
                onColorChanged(colorWheelPickerCurrentColor(hue, saturation, brightness))
            },
        )
        if (recentColors.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                recentColors.forEach { recent ->
                    ColorSwatch(recent) {
                        // A recent colour sets the wheel's three states from its HSV values and is
                        // reported through onRecentColorPicked, not onColorChanged.
                        FloatArray(3).withColor(recent).let {
                            hue.floatValue = it[0]
                            saturation.floatValue = it[1]
                            brightness.floatValue = it[2]
                        }
                        onRecentColorPicked(recent)
                    }
                }
            }
        }
    }
}

@Composable
private fun ColorSwatch(color: Color, onClick: (() -> Unit)? = null) {
    // Without onClick the swatch is not clickable, as for the one beside each picker's title.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(color)
            .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    )
}

/**
 * The widget as it will look over the wallpaper: its size class, the profile's names and count,
 * the photos in the chosen shape, with the colours WidgetColors gives the widget.
 */
@Composable
private fun WidgetPreview(
    widgetType: WidgetType,
    hasPhotos: Boolean,
    profile: CoupleProfile,
    settings: WidgetSettings,
    wallpaperBitmap: Bitmap?,
) {
    val context = LocalContext.current
    // The settings' colours go in as ints or null, just as they are stored; the surface colour
    // below also folds in backgroundAlpha.
    val colors = WidgetColors.forTheme(
        settings.theme,
        settings.backgroundColor,
        settings.accentColor,
        settings.textColor,
    )
    val surface = WidgetColors.withAlpha(settings.theme, settings.backgroundAlpha, settings.backgroundColor)
        .getColor(context)
    val primary = colors.primary.getColor(context)
    val onSurfaceVariant = colors.onSurfaceVariant.getColor(context)
    // The count shows 0 until the profile has completed onboarding.
    val days = if (profile.onboardingCompleted) {
        EventCalculator.daysTogether(profile.relationshipStartDate)
    } else {
        0L
    }
    val names = if (profile.isSingleMode) profile.userName else "${profile.userName} & ${profile.partnerName}"
    // Each widget kind has a fixed size, and the frame around it is 48 dp taller. For example,
    // LARGE gives a 280 x 220 dp widget inside a 268 dp high frame.
    val (width, height) = when (widgetType) {
        WidgetType.TINY -> 110.dp to 110.dp
        WidgetType.SMALL -> 180.dp to 110.dp
        WidgetType.MEDIUM -> 280.dp to 110.dp
        WidgetType.LARGE -> 280.dp to 220.dp
    }
    // Converted again only when a different bitmap object arrives, not on every recomposition.
    val wallpaper = remember(wallpaperBitmap) { wallpaperBitmap?.asImageBitmap() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height + 48.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        if (wallpaper != null) {
            Image(
                bitmap = wallpaper,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Row(
            modifier = Modifier
                .size(width, height)
                .clip(RoundedCornerShape(24.dp))
                .background(surface)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The photos flank the count: the user's on the left, and the partner's on the right
            // only in couple mode, both framed in the primary colour.
            if (hasPhotos) PreviewPhoto(profile.userPhotoPath, settings.photoShape, primary.toArgb())
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // TINY drops the names line, leaving only the count and its label.
                if (widgetType != WidgetType.TINY) {
                    Text(names, color = onSurfaceVariant, fontSize = 11.sp, maxLines = 1)
                }
                Text(days.toString(), color = primary, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(R.string.widget_preview_days),
                    color = onSurfaceVariant,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                )
            }
            if (hasPhotos && !profile.isSingleMode) {
                PreviewPhoto(profile.partnerPhotoPath, settings.photoShape, primary.toArgb())
            }
        }
    }
}

@Composable
private fun PreviewPhoto(path: String?, shape: PhotoShape, borderColor: Int) {
    // Keyed by path, shape and border colour, so the bitmap reloads only when one of them changes;
    // a null path or a null load result returns before drawing anything.
    val photo = remember(path, shape, borderColor) {
        path?.let { WidgetPhotoHelper.loadShapedBitmap(it, 192, borderColor, shape)?.asImageBitmap() }
    } ?: return
    Image(bitmap = photo, contentDescription = null, modifier = Modifier.height(64.dp))
}

/**
 * null and Color.Unspecified map onto each other in both directions, so an unset colour survives a
 * round trip through the settings.
 */
private fun Int?.toColor(): Color = this?.let { Color(it) } ?: Color.Unspecified

private fun Color.toArgbOrNull(): Int? = if (isSpecified) toArgb() else null

/** Fills this hue/saturation/value array from [color]; an unspecified colour leaves it as is. */
private fun FloatArray.withColor(color: Color): FloatArray = apply {
    // colorToHSV writes hue (0..360), then saturation and value (0..1), into indexes 0 to 2, so
    // the array needs at least three entries.
    if (color.isSpecified) android.graphics.Color.colorToHSV(color.toArgb(), this)
}
