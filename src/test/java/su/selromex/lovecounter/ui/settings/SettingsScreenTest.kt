/*
 * Runs MainActivity over a stored couple profile and one extra event, opens settings through
 * home's button, and checks that each control writes to the repositories and shows on screen.
 * Texts come from the Compose resource accessors, so assertions follow the English string tables
 * selected in init. The view model's saves resume on the Robolectric main looper, so every wait
 * idles that looper before checking. Repository reads are fresh first() calls inside those waits,
 * which therefore see each new saved value.
 */
package su.selromex.lovecounter.ui.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaLocalDate
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import su.selromex.lovecounter.MainActivity
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resetAppData
import su.selromex.lovecounter.saveLanguage
import su.selromex.lovecounter.setUpComposeResources
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.forever_alone_title
import su.selromex.lovecounter.resources.gender_male
import su.selromex.lovecounter.resources.love_story_title
import su.selromex.lovecounter.resources.ok
import su.selromex.lovecounter.resources.onboarding_welcome
import su.selromex.lovecounter.resources.photo_edit_current
import su.selromex.lovecounter.resources.save
import su.selromex.lovecounter.resources.settings_broke_up
import su.selromex.lovecounter.resources.settings_couple_photo_change
import su.selromex.lovecounter.resources.settings_exact_time
import su.selromex.lovecounter.resources.settings_found_new_partner
import su.selromex.lovecounter.resources.settings_language_ru
import su.selromex.lovecounter.resources.settings_reconciled
import su.selromex.lovecounter.resources.settings_reminders_enabled
import su.selromex.lovecounter.resources.settings_single_date
import su.selromex.lovecounter.resources.settings_start_date
import su.selromex.lovecounter.resources.settings_theme_dark
import su.selromex.lovecounter.resources.settings_theme_light
import su.selromex.lovecounter.resources.settings_time_clear
import su.selromex.lovecounter.resources.settings_time_not_set
import su.selromex.lovecounter.resources.settings_title

/**
 * The app as a user meets it: a stored couple, MainActivity opens home, settings through home's
 * button.
 */
@RunWith(AndroidJUnit4::class)
class SettingsScreenTest {
    /**
     * Shared by the stored profile and by the break-up and reconcile assertions.
     */
    private val start = LocalDate(2020, 5, 17)

    init {
        // Runs before the rule launches the activity. onboardingCompleted is true so that
        // MainActivity opens home rather than onboarding. The start time stored here is the one
        // the break-up test expects to be set aside and restored.
        resetAppData()
        saveLanguage(AppLanguage.EN)
        setUpComposeResources()
        runBlocking {
            AppDependencies.coupleRepository.saveCoupleProfile(
                CoupleProfile("Ivan", "Maria", start, LocalTime(19, 30), onboardingCompleted = true)
            )
            // Gives the new-partner test a stored event whose removal it can observe.
            AppDependencies.eventRepository.insertEvent(LoveEvent(title = "Trip", date = LocalDate(2021, 7, 1)))
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * getString suspends, so runBlocking waits for the resolved text.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }
    private fun profile() = runBlocking { AppDependencies.coupleRepository.coupleProfile.first() }
    private fun settings() = runBlocking { AppDependencies.coupleRepository.appSettings.first() }
    // The view model's coroutines resume on the main looper, which waitUntil alone does not run.
    private fun waitFor(check: () -> Boolean) = rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); check() }
    /**
     * substring matches a text embedded in a longer label.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        waitFor { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * index picks among nodes with the same text, such as options repeated for user and partner or
     * for app and widget.
     */
    private fun click(text: String, index: Int = 0, scroll: Boolean = true) =
        rule.onAllNodesWithText(text)[index].apply { if (scroll) performScrollTo() }.performClick()
    /**
     * Dialog buttons are clicked without scrolling.
     */
    private fun confirm() = click(str(Res.string.ok), scroll = false)

    private fun openSettings() {
        // The settings button shows an icon, so it is found by content description. The final wait
        // confirms that the settings title is showing.
        waitFor { rule.onAllNodes(hasContentDescription(str(Res.string.settings_title))).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(str(Res.string.settings_title)).performClick()
        waitForText(str(Res.string.settings_title))
    }

    /**
     * Sends back through the activity's dispatcher on its own thread, the same path as the system
     * back key.
     */
    private fun back() = rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun namesAndGendersAreSavedTrimmedAndShownOnHome() {
        openSettings()
        // Replaces the user's name field with a space-padded name. The second Male option is
        // expected to change the partner's gender at once, while the name is stored only after
        // Save, trimmed.
        rule.onNode(hasSetTextAction() and hasText("Ivan")).performTextReplacement(" Petr ")
        click(str(Res.string.gender_male), index = 1)
        waitFor { profile().partnerGender == Gender.MALE }
        click(str(Res.string.save))
        waitFor { profile().userName == "Petr" }
        assertEquals(Gender.MALE, profile().userGender)
        back()
        waitForText("Petr")
    }

    @Test
    fun appearanceLanguageRemindersAndWidgetThemeApplyAtOnce() {
        openSettings()
        click(str(Res.string.settings_theme_dark))
        waitFor { settings().themeMode == ThemeMode.DARK }
        // The option's label is the format pattern itself.
        click(DateFormatPattern.YYYY_MM_DD.pattern)
        // The date field follows the chosen format at once.
        waitForText("2020-05-17")
        click(str(Res.string.settings_language_ru))
        // The language is handed to the system as the app's locale, and the screen turns Russian.
        waitFor { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "ru" }
        waitForText("Настройки")
        click(str(Res.string.settings_reminders_enabled))
        waitFor { !settings().remindersEnabled }
        // The second Light option belongs to the widget theme.
        click(str(Res.string.settings_theme_light), index = 1)
        waitFor { settings().widgetTheme == ThemeMode.LIGHT }
        // Each change kept the ones before it.
        assertEquals(AppSettings(ThemeMode.DARK, ThemeMode.LIGHT, DateFormatPattern.YYYY_MM_DD, false, AppLanguage.RU), settings())
    }

    @Test
    fun startDateAndTimeAreClearedSetAndShownOnHome() {
        // A recent start, so home's capped past list still holds the relationship-start entry.
        val recent = EventCalculator.today().minus(30, DateTimeUnit.DAY)
        // The first day of the month the picker opens on, so its cell is on screen without paging.
        // For example, if recent is day 20 of a month, picked is day 1 of that same month.
        val picked = LocalDate(recent.year, recent.month, 1)
        runBlocking { AppDependencies.coupleRepository.saveCoupleProfile(profile().copy(relationshipStartDate = recent)) }
        openSettings()
        click(str(Res.string.settings_start_date))
        // Day cells carry the full en-US date, such as the month name, day and year, inside a
        // longer description. The OnClick action is sent directly to the cell.
        val day = picked.toJavaLocalDate().format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        rule.onNode(hasText(day, substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        confirm()
        waitFor { profile().relationshipStartDate == picked }

        click(str(Res.string.settings_time_clear))
        waitFor { profile().relationshipStartTime == null }
        waitForText(str(Res.string.settings_time_not_set), substring = true)
        // The time dialog is confirmed unchanged, and the test expects that to store midnight.
        click(str(Res.string.settings_exact_time))
        confirm()
        waitFor { profile().relationshipStartTime == LocalTime(0, 0) }
        back()
        // Home's relationship-start entry carries the time.
        waitForText("00:00", substring = true)
    }

    @Test
    fun couplePhotoIsPickedCroppedAndReCroppedFromItsKeptOriginal() {
        // The file stands in the cache directory, where the picker result will point.
        val picked = File(rule.activity.cacheDir, "picked.jpg")
        // A 24-megapixel camera picture.
        picked.outputStream().use { Bitmap.createBitmap(6000, 4000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The crop screen's confirm control is found by this Android string as its content
        // description.
        val confirm = rule.activity.getString(R.string.save)
        openSettings()

        click(str(Res.string.settings_couple_photo_change))
        // Robolectric records the activity started for a result. The test answers it with the
        // file's Uri, as a picker would.
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { rule.onAllNodes(hasContentDescription(confirm)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(confirm).performClick()
        waitFor { profile().couplePhotoPath != null }
        val first = File(profile().couplePhotoPath!!)
        // The kept original sits beside the crop, named after it with an _original suffix.
        val firstOriginal = File(first.parentFile, "${first.nameWithoutExtension}_original.jpg")
        assertTrue(first.exists() && firstOriginal.exists())
        // It is kept at half size, small enough to hold in memory and draw.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(firstOriginal.path, bounds)
        // 6000 by 4000 halved gives 3000 by 2000.
        assertEquals(3000 to 2000, bounds.outWidth to bounds.outHeight)

        click(str(Res.string.settings_couple_photo_change))
        // Edit current re-crops from the kept original, without going through the picker.
        click(str(Res.string.photo_edit_current), scroll = false)
        waitFor { rule.onAllNodes(hasContentDescription(confirm)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(confirm).performClick()
        waitFor { profile().couplePhotoPath != first.path }
        val second = File(profile().couplePhotoPath!!)
        assertTrue(second.exists() && File(second.parentFile, "${second.nameWithoutExtension}_original.jpg").exists())
        // The replaced crop, its original and the picker's copy are all gone.
        assertFalse(first.exists() || firstOriginal.exists())
        // Only the new crop and its original remain in the folder.
        assertEquals(listOf(second.name, "${second.nameWithoutExtension}_original.jpg").sorted(), second.parentFile!!.list()!!.sorted())
    }

    @Test
    fun brokeUpKeepsTheOldStartAndReconciledRestoresIt() {
        // Breaking up sets the start to today with no time and moves the old start date and time
        // into the saved fields. Reconciling moves them back and empties the saved fields. Home's
        // title switches between the single and couple views.
        openSettings()
        click(str(Res.string.settings_broke_up))
        confirm()
        waitFor { profile().isSingleMode }
        with(profile()) {
            assertEquals(EventCalculator.today(), relationshipStartDate)
            assertNull(relationshipStartTime)
            assertEquals(start, savedRelationshipStartDate)
            assertEquals(LocalTime(19, 30), savedRelationshipStartTime)
        }
        // Single mode labels the date as the single date.
        waitForText(str(Res.string.settings_single_date))
        back()
        waitForText(str(Res.string.forever_alone_title))

        openSettings()
        click(str(Res.string.settings_reconciled))
        confirm()
        waitFor { !profile().isSingleMode }
        with(profile()) {
            assertEquals(start, relationshipStartDate)
            assertEquals(LocalTime(19, 30), relationshipStartTime)
            assertNull(savedRelationshipStartDate)
            assertNull(savedRelationshipStartTime)
        }
        back()
        waitForText(str(Res.string.love_story_title))
    }

    @Test
    fun foundNewPartnerClearsEventsAndPartnerAndLeavesForOnboarding() {
        // A new partner empties the partner's name and the event list, including the stored event,
        // and keeps the user's name and start date. onboardingCompleted turns false, so the app
        // shows onboarding's welcome.
        openSettings()
        click(str(Res.string.settings_found_new_partner))
        confirm()
        waitFor { !profile().onboardingCompleted }
        with(profile()) {
            assertEquals("", partnerName)
            assertEquals("Ivan", userName)
            assertEquals(start, relationshipStartDate)
        }
        assertEquals(emptyList<LoveEvent>(), runBlocking { AppDependencies.eventRepository.allEvents.first() })
        waitForText(str(Res.string.onboarding_welcome))
    }
}
