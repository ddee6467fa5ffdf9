/*
 * Groups the two lists for the events screen: upcoming entries as NextEventInfo and past ones as
 * LoveEvent; both default to empty.
 */
package su.selromex.lovecounter.ui.events

import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.model.NextEventInfo

data class EventListState(
    val upcomingEvents: List<NextEventInfo> = emptyList(),
    val pastEvents: List<LoveEvent> = emptyList()
)
