/*
 * Shows and edits the stored profile and app settings from one view model state. Most controls
 * write through at once, while the two names wait for an explicit Save. Dialogs for the start
 * time, the photo choice, photo cropping and status changes are driven by local flags and drawn
 * after the Scaffold, so they sit over the page. The couple photo runs from the picker or the
 * current file into cropSource, through PhotoCropDialog, to updateCouplePhoto; the code around it
 * keeps each photo's kept original in step and deletes temporary copies. Every status change
 * passes through a confirm dialog before the view model is called.
 */
package su.selromex.lovecounter.ui.settings

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.getPhotosDirectory
import su.selromex.lovecounter.rememberImagePicker
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.back
import su.selromex.lovecounter.resources.cancel
import su.selromex.lovecounter.resources.gender_female
import su.selromex.lovecounter.resources.gender_male
import su.selromex.lovecounter.resources.ok
import su.selromex.lovecounter.resources.photo_choose_new
import su.selromex.lovecounter.resources.photo_edit_current
import su.selromex.lovecounter.resources.save
import su.selromex.lovecounter.resources.settings_appearance
import su.selromex.lovecounter.resources.settings_birthday_date
import su.selromex.lovecounter.resources.settings_broke_up
import su.selromex.lovecounter.resources.settings_broke_up_confirm_msg
import su.selromex.lovecounter.resources.settings_broke_up_confirm_title
import su.selromex.lovecounter.resources.settings_couple_photo
import su.selromex.lovecounter.resources.settings_couple_photo_change
import su.selromex.lovecounter.resources.settings_couple_photo_not_set
import su.selromex.lovecounter.resources.settings_date_format
import su.selromex.lovecounter.resources.settings_exact_time
import su.selromex.lovecounter.resources.settings_found_new_partner
import su.selromex.lovecounter.resources.settings_found_new_partner_confirm_msg
import su.selromex.lovecounter.resources.settings_found_new_partner_confirm_title
import su.selromex.lovecounter.resources.settings_general
import su.selromex.lovecounter.resources.settings_language
import su.selromex.lovecounter.resources.settings_language_en
import su.selromex.lovecounter.resources.settings_language_ru
import su.selromex.lovecounter.resources.settings_names
import su.selromex.lovecounter.resources.settings_partner_name
import su.selromex.lovecounter.resources.settings_reconciled
import su.selromex.lovecounter.resources.settings_reconciled_confirm_msg
import su.selromex.lovecounter.resources.settings_reconciled_confirm_title
import su.selromex.lovecounter.resources.settings_relationship_status
import su.selromex.lovecounter.resources.settings_reminders
import su.selromex.lovecounter.resources.settings_reminders_enabled
import su.selromex.lovecounter.resources.settings_single_date
import su.selromex.lovecounter.resources.settings_start_date
import su.selromex.lovecounter.resources.settings_theme
import su.selromex.lovecounter.resources.settings_theme_dark
import su.selromex.lovecounter.resources.settings_theme_light
import su.selromex.lovecounter.resources.settings_theme_system
import su.selromex.lovecounter.resources.settings_time_clear
import su.selromex.lovecounter.resources.settings_time_not_set
import su.selromex.lovecounter.resources.settings_title
import su.selromex.lovecounter.resources.settings_widget_theme
import su.selromex.lovecounter.resources.settings_widgets
import su.selromex.lovecounter.resources.settings_your_name
import su.selromex.lovecounter.ui.components.DatePickerField
import su.selromex.lovecounter.ui.components.PhotoCropDialog
import su.selromex.lovecounter.ui.components.loadImageFromPath
import su.selromex.lovecounter.util.DateFormatHelper

/**
 * The status changes, each behind its own confirm dialog.
 */
private enum class StatusChange(val title: StringResource, val message: StringResource) {
    /**
     * Each entry pairs a title and a message for the shared confirm dialog. The action itself is
     * chosen by the when in that dialog's confirm handler, so a new entry also needs a branch
     * there.
     */
    BROKE_UP(Res.string.settings_broke_up_confirm_title, Res.string.settings_broke_up_confirm_msg),
    RECONCILED(Res.string.settings_reconciled_confirm_title, Res.string.settings_reconciled_confirm_msg),
    FOUND_NEW_PARTNER(Res.string.settings_found_new_partner_confirm_title, Res.string.settings_found_new_partner_confirm_msg),
}

/**
 * The uncropped picture a couple photo was cut from lives beside it, so it can be cropped again.
 */
private fun originalOf(photo: File): File = File(photo.parentFile, "${photo.nameWithoutExtension}_original.jpg")

/**
 * onBack leaves without saving pending name edits, since those live only in local state. onReset
 * is called only after the new-partner change is confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    vm: SettingsViewModel,
    onBack: () -> Unit,
    onReset: () -> Unit
) {
    // Every control reads this snapshot, so the stored values, not local copies, decide what is
    // selected, except for the two name fields.
    val state by vm.state.collectAsState()
    // Keyed on the format, so a new lambda instance is built when the format changes and
    // DatePickerField sees a different formatter. The lambda itself reads the current state each
    // time it is called.
    val dateFormatter = remember(state.settings.dateFormat) {
        { d: LocalDate -> DateFormatHelper.format(d, state.settings.dateFormat) }
    }

    // Names are edited locally and saved with the button; they follow the stored values when those
    // change (for example trimmed after saving).
    var userName by remember(state.userName) { mutableStateOf(state.userName) }
    // Same pattern as userName: a new stored partner name resets the field and drops any unsaved
    // typing.
    var partnerName by remember(state.partnerName) { mutableStateOf(state.partnerName) }

    // Plain remember, so this flag and the ones below reset whenever the screen leaves
    // composition.
    var showTimePicker by remember { mutableStateOf(false) }
    var showPhotoChoice by remember { mutableStateOf(false) }
    // While this is non-null, the confirm dialog for that change is shown.
    var statusChange by remember { mutableStateOf<StatusChange?>(null) }
    // The picture being cropped, and whether it is the picker's temporary copy.
    var cropSource by remember { mutableStateOf<File?>(null) }
    // True only for the picker's copy, which finish deletes. A current photo or its original,
    // reached through edit, is never deleted there.
    var cropSourceIsTemp by remember { mutableStateOf(false) }

    // A picked image goes straight to cropping. Nothing is stored until the crop dialog reports a
    // file.
    val pickCouplePhoto = rememberImagePicker { path ->
        cropSource = File(path)
        cropSourceIsTemp = true
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(Res.string.settings_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(Res.string.back)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Names and genders
            SectionTitle(Res.string.settings_names)
            // Edits only the local copy; the Save button below stores it.
            OutlinedTextField(
                value = userName,
                onValueChange = { userName = it },
                label = { Text(stringResource(Res.string.settings_your_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Gender chips save at once and pass the other gender unchanged, unlike the names,
            // which wait for Save.
            ChoiceRow(Gender.entries, state.userGender, { genderText(it) }) {
                vm.updateGenders(it, state.partnerGender)
            }
            // Single mode has no partner to name.
            if (!state.isSingleMode) {
                OutlinedTextField(
                    value = partnerName,
                    onValueChange = { partnerName = it },
                    label = { Text(stringResource(Res.string.settings_partner_name)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                ChoiceRow(Gender.entries, state.partnerGender, { genderText(it) }) {
                    vm.updateGenders(state.userGender, it)
                }
            }
            // Enabled only while a local name differs from its stored value. In single mode the
            // hidden partner field still holds the stored name, so only the user name can enable
            // the button, and updateNames still receives partnerName.
            Button(
                onClick = { vm.updateNames(userName, partnerName) },
                enabled = userName != state.userName || partnerName != state.partnerName
            ) {
                Text(stringResource(Res.string.save))
            }

            // Appearance: theme, date format, language
            SectionTitle(Res.string.settings_appearance)
            ChoiceLabel(Res.string.settings_theme)
            ChoiceRow(ThemeMode.entries, state.settings.themeMode, { themeText(it) }) {
                vm.updateTheme(it)
            }
            ChoiceLabel(Res.string.settings_date_format)
            // Each option is labelled with its pattern string as it stands, not with a formatted
            // sample date.
            ChoiceRow(DateFormatPattern.entries, state.settings.dateFormat, { it.pattern }) {
                vm.updateDateFormat(it)
            }
            ChoiceLabel(Res.string.settings_language)
            // Only RU has its own label; every other language shows the English label.
            ChoiceRow(AppLanguage.entries, state.settings.language, {
                stringResource(
                    if (it == AppLanguage.RU) Res.string.settings_language_ru else Res.string.settings_language_en
                )
            }) {
                vm.updateLanguage(it)
            }

            // Start date and exact time
            SectionTitle(Res.string.settings_general)
            // The same stored start date gets a birthday label when single mode counts from the
            // birthday. Otherwise single mode uses the single date label, and couples see the
            // start date label.
            val dateLabel = when {
                state.isSingleMode && state.singleCountFromBirthday -> Res.string.settings_birthday_date
                state.isSingleMode -> Res.string.settings_single_date
                else -> Res.string.settings_start_date
            }
            // Whatever the label says, this picker edits relationshipStartDate through
            // updateStartDate.
            DatePickerField(
                label = stringResource(dateLabel),
                selectedDate = state.relationshipStartDate,
                onDateSelected = { vm.updateStartDate(it) },
                modifier = Modifier.fillMaxWidth(),
                dateFormatter = dateFormatter
            )
            // Copied to a local so that the null checks below can smart-cast, which reading
            // through the state delegate would not allow.
            val time = state.relationshipStartTime
            // Zero-padded 24-hour text, so 9:05 shows as 09:05. Tapping the row opens the picker,
            // and Clear appears only while a time is set.
            ListItem(
                headlineContent = { Text(stringResource(Res.string.settings_exact_time)) },
                supportingContent = {
                    Text(
                        if (time != null) {
                            "${time.hour.toString().padStart(2, '0')}:${time.minute.toString().padStart(2, '0')}"
                        } else {
                            stringResource(Res.string.settings_time_not_set)
                        }
                    )
                },
                trailingContent = {
                    if (time != null) {
                        // Sets the time to null, after which the row reads as not set and Clear
                        // disappears.
                        TextButton(onClick = { vm.updateStartTime(null) }) {
                            Text(stringResource(Res.string.settings_time_clear))
                        }
                    }
                },
                modifier = Modifier.clickable { showTimePicker = true }
            )

            // Reminders
            SectionTitle(Res.string.settings_reminders)
            // The Switch has no handler of its own. The row's toggleable takes every tap and
            // presents itself as a switch, so a tap anywhere on the row flips remindersEnabled
            // through updateReminders.
            ListItem(
                headlineContent = { Text(stringResource(Res.string.settings_reminders_enabled)) },
                trailingContent = { Switch(checked = state.settings.remindersEnabled, onCheckedChange = null) },
                modifier = Modifier.toggleable(
                    value = state.settings.remindersEnabled,
                    role = Role.Switch,
                    onValueChange = { vm.updateReminders(it) }
                )
            )

            // Widgets
            SectionTitle(Res.string.settings_widgets)
            ChoiceLabel(Res.string.settings_widget_theme)
            // Uses the same ThemeMode options and labels as the app theme but stores widgetTheme
            // separately.
            ChoiceRow(ThemeMode.entries, state.settings.widgetTheme, { themeText(it) }) {
                vm.updateWidgetTheme(it)
            }

            // Couple photo, shown like on home only for a couple
            if (!state.isSingleMode) {
                SectionTitle(Res.string.settings_couple_photo)
                val photoPath = state.couplePhotoPath
                // Loads the bitmap in a coroutine keyed on the path. The value is null before the
                // first load and when no path is set. Because the holder itself is not keyed, a
                // previous picture stays shown until the new load assigns value.
                val photo by produceState<ImageBitmap?>(null, photoPath) {
                    value = photoPath?.let { loadImageFromPath(it) }
                }
                // The not-set hint shows only when there is no path, and the thumbnail only once a
                // bitmap is present, so while a path is still loading the row shows neither.
                ListItem(
                    headlineContent = { Text(stringResource(Res.string.settings_couple_photo_change)) },
                    supportingContent = if (photoPath == null) {
                        { Text(stringResource(Res.string.settings_couple_photo_not_set)) }
                    } else null,
                    leadingContent = photo?.let { bmp ->
                        {
                            Image(
                                bitmap = bmp,
                                contentDescription = null,
                                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop
                            )
                        }
                    },
                    modifier = Modifier.clickable {
                        // With no photo yet there is nothing to re-crop, so the picker opens
                        // directly. Otherwise the user chooses between a new picture and editing
                        // the current one.
                        if (photoPath == null) pickCouplePhoto() else showPhotoChoice = true
                    }
                )
            }

            // Relationship status
            SectionTitle(Res.string.settings_relationship_status)
            // Couples can break up, and a single profile can reconcile only when
            // hasRelationshipToRestore is true. Found new partner is offered in both modes.
            if (!state.isSingleMode) {
                OutlinedButton(onClick = { statusChange = StatusChange.BROKE_UP }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.settings_broke_up))
                }
            } else if (state.hasRelationshipToRestore) {
                OutlinedButton(onClick = { statusChange = StatusChange.RECONCILED }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.settings_reconciled))
                }
            }
            OutlinedButton(onClick = { statusChange = StatusChange.FOUND_NEW_PARTNER }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.settings_found_new_partner))
            }

            // Leaves room below the last button when the page is scrolled to the end.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }

    // The picker state is created inside this branch, so each opening starts from the stored time,
    // or 00:00 when none is set, and changes from a cancelled opening are dropped.
    if (showTimePicker) {
        val initial = state.relationshipStartTime ?: LocalTime(0, 0)
        val timeState = rememberTimePickerState(initial.hour, initial.minute, is24Hour = true)
        // Only OK writes the time. Dismissing the dialog or pressing Cancel just closes it.
        AlertDialog(
            onDismissRequest = { showTimePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.updateStartTime(LocalTime(timeState.hour, timeState.minute))
                    showTimePicker = false
                }) {
                    Text(stringResource(Res.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showTimePicker = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            title = { Text(stringResource(Res.string.settings_exact_time)) },
            text = { TimePicker(state = timeState) }
        )
    }

    if (showPhotoChoice) {
        // The confirm slot holds Cancel; the two real choices are buttons in the body, and each
        // closes this dialog first.
        AlertDialog(
            onDismissRequest = { showPhotoChoice = false },
            confirmButton = {
                TextButton(onClick = { showPhotoChoice = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            title = { Text(stringResource(Res.string.settings_couple_photo_change)) },
            text = {
                Column {
                    TextButton(onClick = {
                        showPhotoChoice = false
                        pickCouplePhoto()
                    }) {
                        Text(stringResource(Res.string.photo_choose_new))
                    }
                    TextButton(onClick = {
                        showPhotoChoice = false
                        // A photo set from home has no kept original; it is then cropped itself.
                        state.couplePhotoPath?.let { path ->
                            cropSource = originalOf(File(path)).takeIf { it.exists() } ?: File(path)
                            // Not temporary: the current photo, or its original, must survive the
                            // crop dialog closing.
                            cropSourceIsTemp = false
                        }
                    }) {
                        Text(stringResource(Res.string.photo_edit_current))
                    }
                }
            }
        )
    }

    // The crop dialog is shown while cropSource is set; clearing it in finish removes the dialog.
    cropSource?.let { source ->
        // Each crop gets a new name, since updateCouplePhoto deletes the file of the old path; its
        // original is written beside it by the dialog.
        val output = remember(source) { File(getPhotosDirectory(), "couple_${System.currentTimeMillis()}.jpg") }
        // Shared ending for both outcomes: deletes the source only if it was the picker's
        // temporary copy, then clears cropSource.
        val finish = {
            if (cropSourceIsTemp) source.delete()
            cropSource = null
        }
        // The output name, and so its original's name, is fixed per source by remember, so
        // recompositions during cropping keep the same timestamp. On success the old photo's
        // original is deleted while state still holds the old path, then the new path is stored.
        // For example, re-cropping couple_1.jpg writes couple_2.jpg and couple_2_original.jpg and
        // deletes couple_1_original.jpg. On dismiss the new output's original is deleted, since
        // nothing refers to it.
        PhotoCropDialog(
            uri = remember(source) { Uri.fromFile(source) },
            isHeartCrop = false,
            outputFile = output,
            originalFile = originalOf(output),
            onCropped = { file ->
                state.couplePhotoPath?.let { originalOf(File(it)).delete() }
                vm.updateCouplePhoto(file.absolutePath)
                finish()
            },
            onDismiss = {
                originalOf(output).delete()
                finish()
            }
        )
    }

    // Confirming closes the dialog first, then runs the matching view model call; the new-partner
    // change also calls onReset right after foundNewPartner.
    statusChange?.let { change ->
        AlertDialog(
            onDismissRequest = { statusChange = null },
            confirmButton = {
                TextButton(onClick = {
                    statusChange = null
                    when (change) {
                        StatusChange.BROKE_UP -> vm.brokeUp()
                        StatusChange.RECONCILED -> vm.reconciled()
                        StatusChange.FOUND_NEW_PARTNER -> {
                            vm.foundNewPartner()
                            onReset()
                        }
                    }
                }) {
                    Text(stringResource(Res.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { statusChange = null }) {
                    Text(stringResource(Res.string.cancel))
                }
            },
            title = { Text(stringResource(change.title)) },
            text = { Text(stringResource(change.message)) }
        )
    }
}

/**
 * The spacer and divider above each title separate it from the section before.
 */
@Composable
private fun SectionTitle(title: StringResource) {
    Spacer(modifier = Modifier.height(8.dp))
    HorizontalDivider()
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(top = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A muted label placed above a chip row to name the setting.
 */
@Composable
private fun ChoiceLabel(label: StringResource) {
    Text(
        text = stringResource(label),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * One chip per option; the stored one is selected.
 */
@Composable
private fun <T> ChoiceRow(
    options: List<T>,
    selected: T,
    text: @Composable (T) -> String,
    onSelect: (T) -> Unit
) {
    // FlowRow wraps chips onto new lines when they do not fit. Selection is by equality with the
    // stored value, and a tap reports the option even when it is already selected.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            FilterChip(
                selected = option == selected,
                onClick = { onSelect(option) },
                label = { Text(text(option)) }
            )
        }
    }
}

/**
 * Every value other than MALE gets the female label.
 */
@Composable
private fun genderText(gender: Gender): String =
    stringResource(if (gender == Gender.MALE) Res.string.gender_male else Res.string.gender_female)

/**
 * The when over ThemeMode is exhaustive, so a new mode will not compile until it has a label here.
 */
@Composable
private fun themeText(mode: ThemeMode): String = stringResource(
    when (mode) {
        ThemeMode.SYSTEM -> Res.string.settings_theme_system
        ThemeMode.LIGHT -> Res.string.settings_theme_light
        ThemeMode.DARK -> Res.string.settings_theme_dark
    }
)
