/*
 * Drives the real MainActivity through the event list and the event editor, with English texts and
 * an onboarded couple so the app opens on home. Events are seeded through the repository or
 * entered through the UI, and stored() reads the repository back to check what a save or delete
 * wrote. Each step waits up to five seconds for its text or content description, since screens
 * change asynchronously.
 */
package su.selromex.lovecounter.ui.events

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resetAppData
import su.selromex.lovecounter.saveLanguage
import su.selromex.lovecounter.setUpComposeResources

@RunWith(AndroidJUnit4::class)
class EventScreensTest {
    private val today = EventCalculator.today()
    private val events = AppDependencies.eventRepository

    /**
     * This runs before the rule field is initialised, as init blocks and property initialisers run
     * in declaration order, so the data is in place before the activity starts.
     */
    init {
        setUpComposeResources()
        resetAppData()
        saveLanguage(AppLanguage.EN)
        runBlocking {
            AppDependencies.coupleRepository.saveCoupleProfile(
                CoupleProfile(
                    userName = "Anna",
                    partnerName = "Ivan",
                    relationshipStartDate = today.minus(DatePeriod(days = 50)),
                    onboardingCompleted = true,
                )
            )
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls the semantics tree until at least one node shows the text, and fails after five
     * seconds.
     */
    private fun waitForText(text: String) = rule.waitUntil(5_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Save is scrolled into view first because the form can be taller than the screen. The editor
     * counts as closed once no Save text remains anywhere.
     */
    private fun saveAndWaitForHome() {
        rule.onNodeWithText("Save").performScrollTo().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun listShowsUpcomingAndPastAndOpensAddAndEdit() {
        runBlocking {
            // Thirty years back and ten days ahead, so the recurring birthday comes round in 10
            // days, which the "10 days" text checks.
            val birthday = today.plus(DatePeriod(days = 10)).minus(DatePeriod(years = 30))
            events.insertEvent(LoveEvent(title = "Ivan", date = birthday, eventType = EventType.BIRTHDAY, isRecurring = true))
            events.insertEvent(LoveEvent(title = "Trip", date = today.plus(DatePeriod(months = 1))))
            events.insertEvent(LoveEvent(title = "Dinner", date = today.minus(DatePeriod(days = 5))))
        }
        // From home, as a user opens it: the top bar's events button.
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Events").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Events").performClick()
        // Home's top bar holds the Settings button, so its absence shows that the events screen
        // has replaced home.
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isEmpty() }
        waitForText("Dinner")
        rule.onNodeWithText("Events").assertExists()
        rule.onNodeWithText("Upcoming").assertExists()
        rule.onNodeWithText("Birthday of Ivan").assertExists()
        rule.onNodeWithText("10 days").assertExists()
        rule.onNodeWithText("Trip").assertExists()
        rule.onNodeWithText("Past").assertExists()
        rule.onNodeWithText("5 days ago").assertExists()

        // Opening an existing event fills the editor's title field with that event's title.
        rule.onNodeWithText("Dinner").performScrollTo().performClick()
        waitForText("Edit event")
        rule.onNode(hasText("Dinner") and hasSetTextAction()).assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Add event").performClick()
        waitForText("New event")
    }

    @Test
    fun addEditAndDeleteFromHome() {
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Add event").fetchSemanticsNodes().isNotEmpty() }
        // The new event sets only its title, so it keeps the editor's default date, which the
        // stored pair shows to be today.
        rule.onNodeWithContentDescription("Add event").performClick()
        waitForText("New event")
        rule.onNodeWithText("Title").performTextInput("Trip")
        saveAndWaitForHome()
        assertEquals(listOf("Trip" to today), stored())

        // The next-event card shows the title too; the last match is the card in the list.
        rule.onAllNodesWithText("Trip").onLast().performScrollTo().performClick()
        waitForText("Edit event")
        rule.onNode(hasText("Trip") and hasSetTextAction()).performTextReplacement("Journey")
        // Pick another day of the shown month in the date picker.
        val day = LocalDate(today.year, today.month, if (today.dayOfMonth > 15) 10 else 20)
        // The date field shows today in the day.month.year form that day() builds; tapping it
        // opens the picker.
        rule.onNodeWithText(day(today)).performClick()
        // The cell label also carries the weekday, so only its tail is matched as a substring.
        rule.onNode(hasText(pickerLabel(day), substring = true) and hasClickAction()).performClick()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Reminder").performScrollTo().performClick()
        rule.onNode(hasText("Remind (days before)") and hasSetTextAction()).performTextReplacement("3")
        saveAndWaitForHome()
        assertEquals(listOf("Journey" to day), stored())
        // After the reset this is the first insert, so the event has id 1.
        assertEquals(3, runBlocking { events.getEventById(1) }!!.reminderDaysBefore)

        rule.onAllNodesWithText("Journey").onLast().performScrollTo().performClick()
        waitForText("Edit event")
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete event for good?").assertExists()
        // This second click confirms in the dialog that the Delete icon opened.
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Journey").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Pair<String, LocalDate>>(), stored())
    }

    private fun stored() = runBlocking { events.allEvents.first().map { it.title to it.date } }

    /**
     * Day and month are padded to two digits, so day 5 of month 3 reads "05.03." followed by the
     * year.
     */
    private fun day(d: LocalDate) =
        "${d.dayOfMonth.toString().padStart(2, '0')}.${d.monthNumber.toString().padStart(2, '0')}.${d.year}"

    // The picker names a day cell like "Sunday, December 20, 2026".
    private fun pickerLabel(d: LocalDate) =
        "${d.month.getDisplayName(TextStyle.FULL, Locale.US)} ${d.dayOfMonth}, ${d.year}"
}
