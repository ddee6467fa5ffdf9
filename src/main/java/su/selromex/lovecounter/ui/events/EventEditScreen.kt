package su.selromex.lovecounter.ui.events

import androidx.compose.runtime.Composable
import su.selromex.lovecounter.data.model.DateFormatPattern

// Placeholder until the event edit screen lands.
@Composable
fun EventEditScreen(vm: EventsViewModel, eventId: Long?, dateFormat: DateFormatPattern, onBack: () -> Unit) {}
