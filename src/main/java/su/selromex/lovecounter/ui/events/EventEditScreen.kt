/*
 * Form for creating or editing one event, driven entirely by the view model's editState. Each
 * field shows a value from that state and sends edits back through update functions built once per
 * view model. The screen itself keeps only UI-local state: the delete dialog flag, the dropdown's
 * expansion and the reminder text. Loading or resetting happens when eventId changes. Leaving
 * after Save waits for the view model to report the event stored, while Delete leaves at once.
 * Private helpers supply the type dropdown, the switch rows and the localized type names.
 */
package su.selromex.lovecounter.ui.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.back
import su.selromex.lovecounter.resources.cancel
import su.selromex.lovecounter.resources.delete
import su.selromex.lovecounter.resources.delete_event_confirm
import su.selromex.lovecounter.resources.edit_event
import su.selromex.lovecounter.resources.event_date
import su.selromex.lovecounter.resources.event_description
import su.selromex.lovecounter.resources.event_recurring
import su.selromex.lovecounter.resources.event_reminder
import su.selromex.lovecounter.resources.event_reminder_days
import su.selromex.lovecounter.resources.event_show_widget
import su.selromex.lovecounter.resources.event_title
import su.selromex.lovecounter.resources.event_type
import su.selromex.lovecounter.resources.event_type_anniversary
import su.selromex.lovecounter.resources.event_type_birthday
import su.selromex.lovecounter.resources.event_type_birthday_partner
import su.selromex.lovecounter.resources.event_type_birthday_user
import su.selromex.lovecounter.resources.event_type_custom
import su.selromex.lovecounter.resources.event_type_engagement
import su.selromex.lovecounter.resources.event_type_first_date
import su.selromex.lovecounter.resources.event_type_first_kiss
import su.selromex.lovecounter.resources.event_type_vacation
import su.selromex.lovecounter.resources.event_type_wedding
import su.selromex.lovecounter.resources.new_event
import su.selromex.lovecounter.resources.save
import su.selromex.lovecounter.ui.components.DatePickerField
import su.selromex.lovecounter.util.DateFormatHelper

/**
 * A null [eventId] starts a new event; an id loads that event, and only then is Delete offered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventEditScreen(
    vm: EventsViewModel,
    eventId: Long?,
    dateFormat: DateFormatPattern,
    onBack: () -> Unit,
) {
    val state by vm.editState.collectAsState()
    // Remembered per pattern, so the lambda given to DatePickerField keeps its identity across
    // recompositions and changes only when the date format does.
    val dateFormatter = remember(dateFormat) {
        { d: LocalDate -> DateFormatHelper.format(d, dateFormat) }
    }
    // Held with remember rather than rememberSaveable, so an open confirm dialog is closed when
    // the activity is recreated.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Keyed on eventId, so this runs once on entry and again only if the id changes, not on each
    // recomposition. Until it acts, the form shows whatever editState already holds.
    LaunchedEffect(eventId) {
        if (eventId == null) vm.resetEditState() else vm.loadEvent(eventId)
    }
    // saveEvent sets isSaved only once the repository has stored the event.
    LaunchedEffect(state.isSaved) {
        // Keyed on isSaved, so onBack fires once for each change to true rather than on every
        // recomposition.
        if (state.isSaved) onBack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(if (state.isEditing) Res.string.edit_event else Res.string.new_event),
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
                actions = {
                    if (state.isEditing) {
                        // Shown only while state.isEditing is true; the title above switches on
                        // the same flag.
                        IconButton(onClick = { showDeleteDialog = true }) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = stringResource(Res.string.delete)
                            )
                        }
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
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each update function is created by remember(vm), so a new object is made only when a
            // different view model is passed. The field's callback therefore keeps its identity
            // between recompositions.
            OutlinedTextField(
                value = state.title,
                onValueChange = remember(vm) { UpdateTitleFunction(vm) },
                label = { Text(stringResource(Res.string.event_title)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The date is shown through the remembered formatter, so it follows the app's chosen
            // date format.
            DatePickerField(
                label = stringResource(Res.string.event_date),
                selectedDate = state.date,
                onDateSelected = remember(vm) { UpdateDateFunction(vm) },
                modifier = Modifier.fillMaxWidth(),
                dateFormatter = dateFormatter,
            )
            // minLines keeps room for two lines, and with no maxLines the field grows with longer
            // text.
            OutlinedTextField(
                value = state.description,
                onValueChange = remember(vm) { UpdateDescriptionFunction(vm) },
                label = { Text(stringResource(Res.string.event_description)) },
                minLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
            // The dropdown only reports a choice. The type shown comes back from editState once
            // the view model has stored it.
            EventTypeField(state.eventType, remember(vm) { UpdateEventTypeFunction(vm) })
            // Each toggle writes straight to the view model and redraws from editState, so the
            // screen holds no copy of these flags.
            SwitchRow(
                stringResource(Res.string.event_recurring),
                state.isRecurring,
                remember(vm) { UpdateRecurringFunction(vm) },
            )
            SwitchRow(
                stringResource(Res.string.event_show_widget),
                state.showInWidget,
                remember(vm) { UpdateShowInWidgetFunction(vm) },
            )
            SwitchRow(
                stringResource(Res.string.event_reminder),
                state.reminderEnabled,
                remember(vm) { UpdateReminderEnabledFunction(vm) },
            )
            // The days field exists only while reminders are on. Turning reminders off hides it
            // without changing reminderDaysBefore here.
            if (state.reminderEnabled) {
                // The text is kept apart from the state so the field can be emptied while typing;
                // each number typed goes to the view model, which raises values below 1 to 1.
                var daysText by remember(state.reminderDaysBefore) {
                    // Keyed on reminderDaysBefore, so the text is rebuilt only when the stored
                    // number changes. For example, if 3 is stored and the user types 0, a stored 1
                    // rewrites the text to "1". If 1 was already stored, the key does not change
                    // and "0" stays as typed.
                    mutableStateOf(state.reminderDaysBefore.toString())
                }
                // Non-digits are dropped, so pasting "1a2" gives "12" and sends 12. An empty
                // field, or digits too long for an Int, give null from toIntOrNull and send
                // nothing.
                OutlinedTextField(
                    value = daysText,
                    onValueChange = { text ->
                        daysText = text.filter { it.isDigit() }
                        daysText.toIntOrNull()?.let { vm.updateReminderDays(it) }
                    },
                    label = { Text(stringResource(Res.string.event_reminder_days)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Save only asks the view model to store the event; navigating back waits for isSaved
            // in the effect above.
            Button(
                onClick = { vm.saveEvent() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(Res.string.save))
            }
        }
    }

    if (showDeleteDialog) {
        // Confirm closes the dialog, asks to delete state.id and goes back at once, without
        // waiting for a result as Save does. Dismissing or Cancel only closes the dialog.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            text = { Text(stringResource(Res.string.delete_event_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    vm.deleteEvent(state.id)
                    onBack()
                }) {
                    Text(stringResource(Res.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(stringResource(Res.string.cancel))
                }
            }
        )
    }
}

/**
 * A read-only text field anchoring a menu of every EventType. The field shows the localized name
 * of the current type; picking an entry reports it and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventTypeField(selected: EventType, onSelected: (EventType) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        OutlinedTextField(
            value = eventTypeName(selected),
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(Res.string.event_type)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth()
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // entries lists the constants in declaration order, so a new EventType appears in the
            // menu automatically. eventTypeName must map it too, or its exhaustive when no longer
            // compiles.
            EventType.entries.forEach { type ->
                DropdownMenuItem(
                    text = { Text(eventTypeName(type)) },
                    onClick = {
                        onSelected(type)
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row toggles, so the label can be tapped too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        // A null onCheckedChange makes the switch display-only, so a tap is handled once, by the
        // row's toggleable, which also carries the Switch role.
        Switch(checked = checked, onCheckedChange = null)
    }
}

/**
 * An exhaustive when over EventType picks the string resource, and the lookup is composable so the
 * name resolves in the current locale.
 */
@Composable
private fun eventTypeName(type: EventType): String = stringResource(
    when (type) {
        EventType.ANNIVERSARY -> Res.string.event_type_anniversary
        EventType.FIRST_DATE -> Res.string.event_type_first_date
        EventType.FIRST_KISS -> Res.string.event_type_first_kiss
        EventType.ENGAGEMENT -> Res.string.event_type_engagement
        EventType.WEDDING -> Res.string.event_type_wedding
        EventType.BIRTHDAY_USER -> Res.string.event_type_birthday_user
        EventType.BIRTHDAY_PARTNER -> Res.string.event_type_birthday_partner
        EventType.BIRTHDAY -> Res.string.event_type_birthday
        EventType.VACATION -> Res.string.event_type_vacation
        EventType.CUSTOM -> Res.string.event_type_custom
    }
)
