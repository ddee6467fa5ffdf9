/*
 * Holds the event list and the event edit form for the event screens. The list is the repository
 * stream split by EventListFlow and shared through stateIn, so collection stops 5 s after the last
 * subscriber leaves; until the first emission it is a default EventListState. The form lives in
 * one MutableStateFlow: loadEvent fills it from a stored event, the update functions change single
 * fields, saveEvent writes it through the repository and then sets isSaved, and resetEditState
 * clears it for a new event.
 */
package su.selromex.lovecounter.ui.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.repository.EventRepository

class EventsViewModel(
    private val eventRepository: EventRepository
) : ViewModel() {

    // ── List state ──────────────────────────────────────────────────────────

    // Map raw list to EventListState
    val eventListState: StateFlow<EventListState> = EventListFlow(eventRepository.allEvents)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EventListState())

    // ── Edit state ──────────────────────────────────────────────────────────

    private val _editState = MutableStateFlow(EventEditState())
    val editState: StateFlow<EventEditState> = _editState.asStateFlow()

    /** Load an existing event into the edit state */
    fun loadEvent(eventId: Long) {
        viewModelScope.launch {
            // An unknown id leaves the edit state as it was, so the form keeps its previous
            // contents.
            val event = eventRepository.getEventById(eventId) ?: return@launch
            // isEditing = true makes saveEvent update this row instead of inserting a new one; a
            // null description becomes an empty string for the text field.
            _editState.value = EventEditState(
                id = event.id,
                title = event.title,
                date = event.date,
                description = event.description ?: "",
                eventType = event.eventType,
                isRecurring = event.isRecurring,
                showInWidget = event.showInWidget,
                reminderEnabled = event.reminderEnabled,
                reminderDaysBefore = event.reminderDaysBefore,
                isDefault = event.isDefault,
                isEditing = true
            )
        }
    }

    /** Reset edit state to default */
    fun resetEditState() {
        _editState.value = EventEditState()
    }

    /**
     * update applies the copy atomically, so concurrent field edits do not overwrite each other.
     */
    fun updateTitle(title: String) = _editState.update { it.copy(title = title) }
    fun updateDate(date: LocalDate) = _editState.update { it.copy(date = date) }
    fun updateDescription(desc: String) = _editState.update { it.copy(description = desc) }
    fun updateEventType(type: EventType) = _editState.update { it.copy(eventType = type) }
    fun updateRecurring(recurring: Boolean) = _editState.update { it.copy(isRecurring = recurring) }
    fun updateShowInWidget(show: Boolean) = _editState.update { it.copy(showInWidget = show) }
    fun updateReminderEnabled(enabled: Boolean) =
        _editState.update { it.copy(reminderEnabled = enabled) }

    /**
     * Values below one are raised to one, e.g. 0 or -3 become 1.
     */
    fun updateReminderDays(days: Int) =
        _editState.update { it.copy(reminderDaysBefore = days.coerceAtLeast(1)) }

    fun saveEvent() {
        viewModelScope.launch {
            // The form is read once here, so edits made after this read are not part of this save.
            val state = _editState.value
            // The title is trimmed; a description that is blank after trimming is stored as null,
            // e.g. "  " becomes null.
            val event = LoveEvent(
                id = state.id,
                title = state.title.trim(),
                date = state.date,
                description = state.description.trim().ifEmpty { null },
                eventType = state.eventType,
                isRecurring = state.isRecurring,
                showInWidget = state.showInWidget,
                reminderEnabled = state.reminderEnabled,
                reminderDaysBefore = state.reminderDaysBefore,
                isDefault = state.isDefault
            )
            if (state.isEditing) {
                eventRepository.updateEvent(event)
            } else {
                eventRepository.insertEvent(event)
            }
            // isSaved is set only after the repository call returns; if that call throws, it stays
            // false.
            _editState.update { it.copy(isSaved = true) }
        }
    }

    /**
     * Deletion leaves the edit state untouched and reports no completion.
     */
    fun deleteEvent(eventId: Long) {
        // The screen leaves at once, and leaving clears this scope; DataStore drops an edit whose
        // caller is cancelled, so this one runs to its end.
        viewModelScope.launch(NonCancellable) {
            eventRepository.deleteEventById(eventId)
        }
    }
}
