/*
 * Resolves the Android resources the home-screen widgets use through PluralHelper, under Russian
 * and English Robolectric locales. Each test compares the full rendered texts, so both the chosen
 * plural form and the surrounding words are checked. A few plain strings must also be non-empty.
 */
package su.selromex.lovecounter.resources

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.util.PluralHelper

/** The Android strings and plurals the widgets read, through PluralHelper as the widgets call it. */
@RunWith(AndroidJUnit4::class)
class WidgetStringsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A partner's birthday whose countdown has the given number of days remaining; the name shown
     * comes from the event title.
     */
    private fun birthdayIn(days: Long) = NextEventInfo(
        LoveEvent(title = "Ivan", date = LocalDate(2000, 1, 1), eventType = EventType.BIRTHDAY_PARTNER),
        LocalDate(2030, 1, 1), days, 0f,
    )

    /** The widgets' plain strings resolve to non-empty texts. */
    private fun assertPlainStrings() = listOf(
        R.string.widget_no_data, R.string.widget_settings_title, R.string.save, R.string.photo_crop_title,
    ).forEach { assertTrue(context.getString(it).isNotBlank()) }

    @Test
    @Config(qualifiers = "ru")
    fun widgetTextsInRussian() = with(PluralHelper) {
        // Russian takes the singular form for 21 as it does for 1, since the form follows the last
        // digit; 3 takes the few form and 5 the many form.
        assertEquals(listOf("1 день", "3 дня", "5 дней", "21 день"), listOf(1L, 3L, 5L, 21L).map { daysPlural(context, it) })
        assertEquals("5 дней назад", daysAgoPlural(context, 5))
        // Only the label after the number is returned, with its form picked by the count.
        assertEquals("дня вместе", daysTogether(context, 2))
        assertEquals("1 год 2 месяца 5 дней", periodFormatted(context, 1, 2, 5))
        assertEquals("3 года вместе", anniversaryTitle(context, 3))
        assertEquals("5 дней жизни", daysAlive(context, 5))
        // The word for being alone agrees with the gender passed in.
        assertEquals("5 дней одна", daysAlone(context, 5, Gender.FEMALE))
        assertEquals("1 день один", daysAlone(context, 1, Gender.MALE))
        assertEquals("День рождения: Ivan", eventDisplayTitle(context, birthdayIn(3)))
        // The countdown shortens the birthday title and adds the days in the right plural form.
        assertEquals("ДР Ivan через 3 дня", countdownText(context, birthdayIn(3)))
        // With no days remaining, the short countdown gives the today text instead of a number.
        assertEquals("Сегодня!", countdownShort(context, birthdayIn(0)))
        // milestone_days_title is a plain format string that takes the count as its argument.
        assertEquals("500 дней вместе", context.getString(R.string.milestone_days_title, 500))
        assertPlainStrings()
    }

    @Test
    @Config(qualifiers = "en")
    fun widgetTextsInEnglish() = with(PluralHelper) {
        assertEquals(listOf("1 day", "3 days"), listOf(1L, 3L).map { daysPlural(context, it) })
        assertEquals("5 days ago", daysAgoPlural(context, 5))
        assertEquals("days together", daysTogether(context, 2))
        assertEquals("1 year 2 months 5 days", periodFormatted(context, 1, 2, 5))
        assertEquals("1 year together", anniversaryTitle(context, 1))
        assertEquals("5 days alive", daysAlive(context, 5))
        assertEquals("5 days alone", daysAlone(context, 5, Gender.FEMALE))
        assertEquals("Ivan's birthday", eventDisplayTitle(context, birthdayIn(3)))
        assertEquals("Ivan's B-day in 3 days", countdownText(context, birthdayIn(3)))
        assertEquals("Today!", countdownShort(context, birthdayIn(0)))
        assertEquals("500 days together", context.getString(R.string.milestone_days_title, 500))
        assertPlainStrings()
    }
}
