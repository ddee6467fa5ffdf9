package su.selromex.lovecounter.ui.onboarding

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resetAppData
import su.selromex.lovecounter.setUpComposeResources

/** A fresh install through MainActivity, the way a new user fills the onboarding (English texts). */
@RunWith(AndroidJUnit4::class)
class OnboardingScreenTest {
    init {
        resetAppData()
        setUpComposeResources()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the field's date dialog and types the date in the picker's input mode (en-US). */
    private fun pickDate(field: String, mmddyyyy: String) {
        click(field)
        rule.onNodeWithContentDescription("Switch to text input mode").performClick()
        rule.onNode(hasSetTextAction() and hasText("Date")).performTextReplacement(mmddyyyy)
        rule.onNodeWithText("OK").performClick()
    }

    private fun enterName(field: String, name: String) {
        waitForText(field)
        rule.onNodeWithText(field).performTextInput(name)
    }

    @Test
    fun coupleOnboardingSavesProfileAndEventsAndOpensHome() {
        waitForText("Your name")
        rule.onNodeWithText("Next").assertIsNotEnabled()
        enterName("Your name", "Анна")
        click("Female")
        click("Next")
        enterName("Partner's name", "Иван")
        click("Male")
        click("Next")
        pickDate("Relationship start date", "02102020")
        click("Next")
        pickDate("Your birthday", "05011995")
        pickDate("Partner's birth date", "07151994")
        click("Start")

        waitForText("Иван")
        val start = LocalDate(2020, 2, 10)
        rule.onNodeWithText(EventCalculator.daysTogether(start).toString()).assertExists()
        val profile = runBlocking { AppDependencies.coupleRepository.coupleProfile.first() }
        assertEquals(listOf("Анна", "Иван"), listOf(profile.userName, profile.partnerName))
        assertEquals(listOf(Gender.FEMALE, Gender.MALE), listOf(profile.userGender, profile.partnerGender))
        assertEquals(start, profile.relationshipStartDate)
        assertTrue(profile.onboardingCompleted)
        val events = runBlocking { AppDependencies.eventRepository.allEvents.first() }.associateBy { it.eventType }
        assertTrue(events.getValue(EventType.ANNIVERSARY).run { isDefault && isRecurring && date == start })
        assertEquals(LocalDate(1995, 5, 1), events.getValue(EventType.BIRTHDAY_USER).date)
        assertEquals(LocalDate(1994, 7, 15), events.getValue(EventType.BIRTHDAY_PARTNER).date)

        // A restart opens home with the saved profile
        rule.activityRule.scenario.recreate()
        waitForText("Иван")
    }

    @Test
    fun singleOnboardingWithEndDateOpensSingleHome() {
        enterName("Your name", "Анна")
        click("No partner")
        pickDate("When did you break up?", "06012023")
        click("Next")
        click("Skip")

        waitForText("Forever alone")
        val profile = runBlocking { AppDependencies.coupleRepository.coupleProfile.first() }
        assertTrue(profile.isSingleMode && profile.onboardingCompleted && !profile.singleCountFromBirthday)
        assertEquals(LocalDate(2023, 6, 1), profile.relationshipStartDate)
    }
}
