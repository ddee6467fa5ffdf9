/*
 * Holds every editable field of one event form as an immutable snapshot; the defaults give a
 * non-recurring custom event with empty text, reminders off and one reminder day.
 */
package su.selromex.lovecounter.ui.events

import kotlinx.datetime.LocalDate
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.domain.EventCalculator

data class EventEditState(
    val id: Long = 0,
    val title: String = "",
    val date: LocalDate = EventCalculator.today(),
    val description: String = "",
    val eventType: EventType = EventType.CUSTOM,
    val isRecurring: Boolean = false,
    val showInWidget: Boolean = false,
    val reminderEnabled: Boolean = false,
    val reminderDaysBefore: Int = 1,
    val isDefault: Boolean = false,
    val isEditing: Boolean = false,
    val isSaved: Boolean = false
)
