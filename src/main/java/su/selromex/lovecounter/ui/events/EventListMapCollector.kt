/*
 * Splits each emitted event list into an EventListState, taking upcoming events from
 * EventCalculator and counting as past only non-recurring events dated before today; today is read
 * again on every emission.
 */
package su.selromex.lovecounter.ui.events

import kotlinx.coroutines.flow.FlowCollector
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.domain.EventCalculator

internal class EventListMapCollector(
    private val downstream: FlowCollector<EventListState>
) : FlowCollector<List<LoveEvent>> {
    override suspend fun emit(value: List<LoveEvent>) {
        val today = EventCalculator.today()
        val upcoming = EventCalculator.getUpcomingEvents(value, today)
        val past = value.filter { !it.isRecurring && it.date < today }
        downstream.emit(EventListState(upcomingEvents = upcoming, pastEvents = past))
    }
}
