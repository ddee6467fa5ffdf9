/*
 * Wraps the Material 3 date picker dialog so callers pass and receive LocalDate values instead of
 * epoch milliseconds.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.cancel
import su.selromex.lovecounter.resources.ok

/**
 * Material 3 date picker opened on initialDate. The picker works in UTC milliseconds, so the
 * dates are converted at midnight UTC both ways.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlatformDatePickerDialog(
    initialDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // Converting at UTC midnight in both directions makes the picker's millis return to the same
    // calendar day whatever the device's time zone. The initial date is used only when the state
    // is first remembered.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val millis = state.selectedDateMillis
                if (millis != null) {
                    onDateSelected(Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date)
                } else {
                    // With no day selected, OK acts like Cancel, so onDateSelected is only called
                    // with a real date.
                    onDismiss()
                }
            }) { Text(stringResource(Res.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}
