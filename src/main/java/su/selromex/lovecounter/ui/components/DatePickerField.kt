/*
 * Shows a date as a read-only outlined field and opens a platform date picker when the field area
 * is tapped. Whether the dialog is open is kept in local remembered state. Picking a date reports
 * it to the caller and closes the dialog, while dismissing only closes it.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalDate

@Composable
fun DatePickerField(
    label: String,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    dateFormatter: (LocalDate) -> String = { date -> date.toString() },
) {
    // Plain remember, not saved state, so the dialog starts closed whenever this field re-enters
    // composition.
    var showDialog by remember { mutableStateOf(false) }

    // The click handler sits on the Box because the inner field is disabled and does not react to
    // taps itself.
    Box(
        modifier = modifier.clickable { showDialog = true },
        contentAlignment = Alignment.TopStart,
    ) {
        OutlinedTextField(
            value = dateFormatter(selectedDate),
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = {
                Icon(
                    Icons.Default.CalendarToday,
                    contentDescription = "Открыть календарь",
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
        )
    }

    if (showDialog) {
        // Each opening starts from the current selection and reports a chosen date before hiding
        // the dialog.
        PlatformDatePickerDialog(
            initialDate = selectedDate,
            onDateSelected = { date ->
                onDateSelected(date)
                showDialog = false
            },
            onDismiss = { showDialog = false },
        )
    }
}
