/*
 * Runs EventListFlow over a single fixed list and checks how it splits events into upcoming and
 * past. Dates are built relative to the real today, so the test holds on any day.
 */
package su.selromex.lovecounter.ui.events

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Test
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.domain.EventCalculator

class EventListFlowTest {
    @Test
    fun splitsIntoUpcomingAndPast() = runBlocking {
        val today = EventCalculator.today()
        val events = listOf(
            LoveEvent(id = 1, title = "Old trip", date = today.minus(DatePeriod(days = 10))),
            LoveEvent(id = 2, title = "Birthday", date = today.minus(DatePeriod(years = 20, days = 1)), isRecurring = true),
            LoveEvent(id = 3, title = "Today", date = today),
            LoveEvent(id = 4, title = "Next trip", date = today.plus(DatePeriod(days = 5))),
        )
        // flowOf emits once, so first() returns the state built from this list.
        val state = EventListFlow(flowOf(events)).first()
        // Upcoming is nearest first: today, in 5 days, the birthday next year minus a day.
        assertEquals(listOf(3L, 4L, 2L), state.upcomingEvents.map { it.event.id })
        // Only the first two counts are pinned, because the birthday's count depends on the length
        // of the coming year.
        assertEquals(listOf(0L, 5L), state.upcomingEvents.take(2).map { it.daysRemaining })
        // A recurring event with a past date and an event dated today are not past.
        assertEquals(listOf(1L), state.pastEvents.map { it.id })
    }
}
