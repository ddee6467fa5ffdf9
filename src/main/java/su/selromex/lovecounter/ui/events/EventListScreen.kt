package su.selromex.lovecounter.ui.events

import androidx.compose.runtime.Composable
import su.selromex.lovecounter.data.model.DateFormatPattern

// Placeholder until the event list screen lands.
@Composable
fun EventListScreen(
    vm: EventsViewModel,
    dateFormat: DateFormatPattern,
    onBack: () -> Unit,
    onAddEvent: () -> Unit,
    onEditEvent: (Long) -> Unit,
) {}
