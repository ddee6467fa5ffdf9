/*
 * Pins the pure date arithmetic of EventCalculator with fixed dates, so no clock or Android
 * runtime is involved. It covers day counts that include the first day, calendar periods, yearly
 * recurrence of a leap-day event, and progress between two occurrences. It also covers the sorted
 * upcoming list and the 100-day and yearly milestones.
 */
package su.selromex.lovecounter.domain

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent

class EventCalculatorTest {
    private fun date(s: String) = LocalDate.parse(s)

    @Test
    fun countsDaysFromOneAndPeriodsInCalendarUnits() {
        assertEquals(1L, EventCalculator.daysTogether(date("2024-03-05"), date("2024-03-05")))
        // The two dates are 100 days apart, and counting the first day gives 101.
        assertEquals(101L, EventCalculator.daysTogether(date("2024-01-01"), date("2024-04-10")))
        // The difference is counted in calendar units: whole years, then whole months, then the 15
        // days left over.
        assertEquals(DatePeriod(4, 2, 15), EventCalculator.periodTogether(date("2020-05-10"), date("2024-07-25")))
    }

    @Test
    fun yearlyEventOn29FebruaryFallsOn28FebruaryInOtherYears() {
        val leapDay = LoveEvent(title = "x", date = date("2020-02-29"), isRecurring = true)
        // In a common year the leap day is taken as the 28th, both ahead of today and behind it.
        assertEquals(date("2023-02-28"), EventCalculator.getNextOccurrence(leapDay, date("2023-02-10")))
        assertEquals(date("2022-02-28"), EventCalculator.getPreviousOccurrence(leapDay, date("2023-02-10")))
        // Once February is over, the next occurrence is the real leap day of the following year.
        assertEquals(date("2024-02-29"), EventCalculator.getNextOccurrence(leapDay, date("2023-03-01")))
        assertEquals(date("2023-02-28"), EventCalculator.getPreviousOccurrence(leapDay, date("2023-03-01")))
        // On the day itself the event is both next and previous, and complete.
        assertEquals(date("2024-02-29"), EventCalculator.getNextOccurrence(leapDay, date("2024-02-29")))
        assertEquals(1f, EventCalculator.calculateProgress(leapDay, date("2024-02-29")))
    }

    @Test
    fun progressRunsFromLastOccurrenceToNext() {
        val yearly = LoveEvent(title = "x", date = date("2020-01-01"), isRecurring = true)
        // The last occurrence is the start of the year and the next one is a year later. January,
        // February and March give 90 days, and one more reaches the 2nd of April: 91 of a 365-day
        // span.
        assertEquals(91f / 365f, EventCalculator.calculateProgress(yearly, date("2023-04-02")))
        // A one-off event: nothing before it, complete once past.
        val once = LoveEvent(title = "x", date = date("2025-06-01"))
        assertEquals(0f, EventCalculator.calculateProgress(once, date("2025-05-01")))
        assertEquals(1f, EventCalculator.calculateProgress(once, date("2025-07-01")))
        assertNull(EventCalculator.getNextOccurrence(once, date("2025-07-01")))
    }

    @Test
    fun upcomingEventsAreSortedWithAnniversaryYears() {
        // The past one-off event drops out. The anniversary is 9 days away and the trip 30, so the
        // anniversary leads, in its fourth year since the original date.
        val today = date("2024-06-01")
        val upcoming = EventCalculator.getUpcomingEvents(
            listOf(
                LoveEvent(id = 1, title = "gone", date = date("2024-05-01")),
                LoveEvent(id = 2, title = "trip", date = date("2024-07-01")),
                LoveEvent(id = 3, title = "us", date = date("2020-06-10"), eventType = EventType.ANNIVERSARY, isRecurring = true),
            ),
            today,
        )
        assertEquals(listOf(3L, 2L), upcoming.map { it.event.id })
        assertEquals(listOf(9L, 30L), upcoming.map { it.daysRemaining })
        assertEquals(4, upcoming.first().anniversaryYear)
    }

    @Test
    fun milestonesEvery100DaysAndEveryYear() {
        val start = date("2024-01-01")
        // Day 100 is start + 99; before it the bar runs from the start date.
        val first = EventCalculator.getUpcomingMilestone(start, start)!!
        assertEquals("100" to date("2024-04-09"), first.event.title to first.nextDate)
        assertEquals(99L to 0f, first.daysRemaining to first.progressPercent)
        // Today's milestone is still the upcoming one.
        assertEquals(0L, EventCalculator.getUpcomingMilestone(start, date("2024-04-09"))!!.daysRemaining)
        // After day 300 comes day 365, the bar running from day 300.
        val year = EventCalculator.getUpcomingMilestone(start, date("2024-12-01"))!!
        assertEquals("365" to 29L, year.event.title to year.daysRemaining)
        assertEquals(36f / 65f, year.progressPercent)
        // On day 367 every milestone reached so far is listed, newest first.
        assertEquals(
            listOf("365", "300", "200", "100"),
            EventCalculator.getPastMilestones(start, date("2025-01-01")).map { it.event.title },
        )
        // Day 7300 is both 73 x 100 and 20 years: one milestone.
        assertEquals(1, EventCalculator.getPastMilestones(date("2000-01-01"), date("2021-01-01")).count { it.event.title == "7300" })
    }
}
