/*
 * Launches the app on its home screen after storing a profile and events the way the app would,
 * then checks what home renders and what its taps change. openHome resets the data, picks the
 * language and starts MainActivity, returning a scenario that each test closes with use. waitFor
 * polls the repositories, since DataStore writes land off the main thread. The tests cover the
 * counter, the next-event card and lists, a picked photo, narrow-screen wrapping, moving the start
 * date and the single-mode text.
 */
package su.selromex.lovecounter.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.periodUntil
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.launchApp
import su.selromex.lovecounter.resetAppData
import su.selromex.lovecounter.saveLanguage
import su.selromex.lovecounter.util.DateFormatHelper

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    /**
     * An empty rule is used because each test launches the activity itself through launchApp,
     * after its data is stored.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val today = EventCalculator.today()
    /**
     * 410 days back makes today day 411 of the relationship, since the counter includes the first
     * day.
     */
    private val start = today.minus(410, DateTimeUnit.DAY)
    private val couple = CoupleProfile("Anna", "Ivan", start, onboardingCompleted = true)
    private val anniversary =
        LoveEvent(title = "Anniversary", date = start, eventType = EventType.ANNIVERSARY, isRecurring = true, isDefault = true)

    /** Stores the profile and events as onboarding and the event screens do, then starts the app. */
    private fun openHome(
        profile: CoupleProfile,
        vararg events: LoveEvent,
        language: AppLanguage = AppLanguage.EN,
    ): ActivityScenario<MainActivity> {
        resetAppData()
        saveLanguage(language)
        runBlocking {
            AppDependencies.coupleRepository.saveCoupleProfile(profile)
            events.forEach { AppDependencies.eventRepository.insertEvent(it) }
        }
        // Home counts as loaded once the user's name appears.
        return launchApp().also { rule.waitUntilAtLeastOneExists(hasText(profile.userName), 5_000) }
    }

    /** DataStore writes finish off the main thread, and the view model resumes on it. */
    private fun waitFor(check: () -> Boolean) = rule.waitUntil(5_000) { rule.waitForIdle(); check() }

    private fun storedProfile() = runBlocking { AppDependencies.coupleRepository.coupleProfile.first() }

    private fun storedEvents() = runBlocking { AppDependencies.eventRepository.allEvents.first() }

    /** An event card (or the next-event card) holding all these texts. */
    private fun card(vararg texts: String) = rule.onNode(texts.map { hasText(it) }.reduce { a, b -> a and b }).assertExists()

    @Test
    fun showsCounterPeriodNextEventAndLists() {
        openHome(
            couple,
            anniversary,
            LoveEvent(title = "Ivan", date = today.plus(30, DateTimeUnit.DAY).minus(24, DateTimeUnit.YEAR),
                eventType = EventType.BIRTHDAY_PARTNER, isRecurring = true),
            LoveEvent(title = "First date", date = today.plus(10, DateTimeUnit.DAY).minus(4, DateTimeUnit.YEAR), isRecurring = true),
            LoveEvent(title = "Concert", date = today.minus(7, DateTimeUnit.DAY)),
        ).use {
            rule.waitUntilAtLeastOneExists(hasText("Past events"), 5_000)
            rule.onNodeWithText("411").assertExists()
            rule.onNodeWithText("days together").assertExists()
            // 410 days is one year plus 44 or 45 days, which always makes one month plus 13 to 16
            // days, so only the day count is taken from periodUntil.
            rule.onNodeWithText("That's 1 year 1 month ${start.periodUntil(today).days} days").assertExists()
            // The next event, its bar filled by the share of the year gone since its last date.
            val next = today.plus(10, DateTimeUnit.DAY)
            val last = next.minus(1, DateTimeUnit.YEAR)
            card("Next event", "First date", "in 10 days")
            // The expected value is the days since the last occurrence divided by the days between
            // the two occurrences, on a 0 to 1 range.
            rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(last.daysUntil(today).toFloat() / last.daysUntil(next), 0f..1f)))
                .assertExists()
            // Upcoming, with the nearest milestone; past, with the relationship start.
            card("Upcoming events")
            card("Birthday of Ivan", "30 days")
            // Day 500 is 89 days after today's day 411, and day 400 was 11 days before it.
            card("500 days together", "89 days")
            // The default anniversary on the start date passed about 45 days ago, so the next one
            // is the second.
            card("2 years together")
            card("Concert", "7 days ago")
            card("400 days together", "11 days ago")
            card("Relationship start", "410 days ago")
            // Tapping the next-event card scrolls to the upcoming list.
            rule.onNodeWithText("Upcoming events").assertIsNotDisplayed()
            rule.onNode(hasText("Next event")).performClick()
            rule.onNodeWithText("Upcoming events").assertIsDisplayed()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedCouplePhotoIsSavedAndShown() {
        // The colour of the test picture; only its channel values are compared below.
        val green = 0x2E7D32
        val jpeg = File(context.cacheDir, "picked.jpg")
        val picture = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = java.awt.Color(green); fillRect(0, 0, 40, 30) }
        // A 40 by 30 JPEG of one solid colour, written to the cache directory that the picker
        // result will point to.
        ImageIO.write(picture, "jpg", jpeg)
        openHome(couple).use { scenario ->
            rule.onNodeWithText("Add a couple photo").performScrollTo().performClick()
            // The system picker answers with the chosen picture.
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                // Robolectric records the picker launch; answering it with RESULT_OK and the
                // file's URI delivers the choice to the activity.
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg)))
            }
            waitFor { storedProfile().couplePhotoPath != null }
            val saved = File(storedProfile().couplePhotoPath!!)
            // The picked image is copied into the photos folder under the app's files directory,
            // not referenced where it lies.
            assertEquals(File(context.filesDir, "photos"), saved.parentFile)
            assertTrue(saved.length() > 0)
            // The hint gives way to the photo: a clickable picture as wide as the column.
            val photo = SemanticsMatcher("couple photo") {
                // Being clickable, having no text and being wider than 200 pixels together
                // separate the photo from the hint and the other cards.
                SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.size.width > 200
            }
            rule.waitUntilAtLeastOneExists(photo, 5_000)
            rule.onNodeWithText("Add a couple photo").assertDoesNotExist()
            // The picture's colour is drawn where the photo shows.
            val center = rule.onNode(photo).performScrollTo().fetchSemanticsNode().boundsInWindow.center
            rule.waitForIdle()
            scenario.onActivity { activity ->
                val pixel = activity.window.decorView.drawToBitmap().getPixel(center.x.toInt(), center.y.toInt())
                // Red, green and blue are compared channel by channel with a tolerance of 8, since
                // JPEG compression shifts colours slightly.
                listOf(16, 8, 0).forEach { shift ->
                    assertEquals((green shr shift and 0xFF).toDouble(), (pixel shr shift and 0xFF).toDouble(), 8.0)
                }
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "ru-w360dp-h780dp-xhdpi")
    fun counterBetweenHeartsFitsNarrowPhone() {
        // 1499 days back gives a counter of 1500, a four-digit number on a 360dp-wide screen.
        openHome(couple.copy(relationshipStartDate = today.minus(1499, DateTimeUnit.DAY)), language = AppLanguage.RU).use {
            // Reads the node's laid-out text through the GetTextLayoutResult action, which fills
            // the list with one result.
            fun layout(text: String) = mutableListOf<TextLayoutResult>().also {
                rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { get -> get(it) }
            }.single()
            assertEquals(1, layout("1500").lineCount)
            // Every line of the label except the last must end with a space, so the label wraps
            // only between words.
            val label = layout("дней вместе")
            (0 until label.lineCount - 1).forEach { line ->
                assertEquals(' ', label.layoutInput.text[label.getLineEnd(line) - 1])
            }
        }
    }

    @Test
    fun tappedRelationshipStartMovesStartDate() {
        // Moving seven days toward the middle of the month keeps the new date in the month the
        // picker opens on. A day above 15 goes back to the 9th at the earliest; otherwise the date
        // moves forward to the 22nd at the latest.
        val newStart = if (start.dayOfMonth > 15) start.minus(7, DateTimeUnit.DAY) else start.plus(7, DateTimeUnit.DAY)
        // The enum name in title case, e.g. NOVEMBER gives November, matching the English day
        // labels.
        val month = newStart.month.name.lowercase().replaceFirstChar { it.uppercase() }
        openHome(couple, anniversary).use {
            rule.onNodeWithText("Relationship start").performScrollTo().performClick()
            // The picker opens on the start month; its day buttons read e.g. "Saturday, November 8, 2025".
            rule.onNode(hasText("$month ${newStart.dayOfMonth}, ${newStart.year}", substring = true) and hasClickAction())
                .performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("OK").performClick()
            // The default anniversary moves with the start date.
            waitFor { storedEvents().single().date == newStart }
            assertEquals(newStart, storedProfile().relationshipStartDate)
            // The counter includes the start day, so it shows one more than the days between the
            // two dates.
            rule.onNodeWithText("${newStart.daysUntil(today) + 1}").assertExists()
        }
    }

    @Test
    fun singleProfileShowsDaysAloneByGender() {
        // 99 days back makes today day 100.
        val since = today.minus(99, DateTimeUnit.DAY)
        val single = CoupleProfile("Маша", relationshipStartDate = since, onboardingCompleted = true,
            isSingleMode = true, userGender = Gender.FEMALE)
        openHome(single, language = AppLanguage.RU).use {
            rule.onNodeWithText("100 дней одна").assertExists()
            // The since-date is shown in DD_MM_YYYY form, built here with the same helper.
            rule.onNodeWithText("Свободна с ${DateFormatHelper.format(since, DateFormatPattern.DD_MM_YYYY)}").assertExists()
        }
    }
}
