/*
 * Builds localized, pluralized text from Android quantity-string resources, for day, month and
 * year counts and for upcoming-event titles and countdowns. Every plural lookup passes its count
 * through pluralQuantity, so a negative count picks the plural form of its absolute value. The
 * event helpers read a NextEventInfo. The title methods choose text by event type. The countdown
 * methods append a day count from daysPlural unless zero days remain. periodFormatted and
 * daysAlone assemble several pieces into one space-separated string.
 */
package su.selromex.lovecounter.util

import android.content.Context
import su.selromex.lovecounter.R
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.NextEventInfo

object PluralHelper {

    /**
     * The plural form comes from the absolute count, but the signed count is the format argument,
     * so -3 selects the form for 3 and passes -3 to the string.
     */
    fun daysPlural(context: Context, count: Long): String =
        context.resources.getQuantityString(
            R.plurals.days_plural,
            pluralQuantity(count),
            count.toInt()
        )

    fun daysAgoPlural(context: Context, count: Long): String =
        context.resources.getQuantityString(
            R.plurals.days_ago_plural,
            pluralQuantity(count),
            count.toInt()
        )

    /**
     * Unlike its neighbours, this passes no format arguments, so the chosen plural form's text is
     * returned as stored, without the count.
     */
    fun daysTogether(context: Context, count: Long): String =
        context.resources.getQuantityString(
            R.plurals.days_together_plural,
            pluralQuantity(count)
        )

    fun yearsPlural(context: Context, count: Int): String =
        context.resources.getQuantityString(
            R.plurals.years_plural,
            pluralQuantity(count.toLong()),
            count
        )

    fun monthsPlural(context: Context, count: Int): String =
        context.resources.getQuantityString(
            R.plurals.months_plural,
            pluralQuantity(count.toLong()),
            count
        )

    fun anniversaryTitle(context: Context, years: Int): String =
        context.resources.getQuantityString(
            R.plurals.anniversary_years_together,
            pluralQuantity(years.toLong()),
            years
        )

    /**
     * Returns the display title for an upcoming event.
     * - ANNIVERSARY with a positive year → pluralized years-together title
     * - Birthday types → full birthday title built from the event title
     * - Others → event title
     */
    fun eventDisplayTitle(context: Context, eventInfo: NextEventInfo): String {
        val event = eventInfo.event
        return when {
            // An anniversary with year 0 or below falls through to the else branch and shows the
            // plain event title.
            event.eventType == EventType.ANNIVERSARY && eventInfo.anniversaryYear > 0 ->
                anniversaryTitle(context, eventInfo.anniversaryYear)
            // Only these three birthday types get the wrapped title; any other type shows its
            // title unchanged.
            event.eventType in listOf(EventType.BIRTHDAY_USER, EventType.BIRTHDAY_PARTNER, EventType.BIRTHDAY) ->
                context.getString(R.string.birthday_full_title, event.title)
            else -> event.title
        }
    }

    /** Like eventDisplayTitle, but uses the short birthday title. */
    fun eventDisplayTitleShort(context: Context, eventInfo: NextEventInfo): String {
        val event = eventInfo.event
        return when {
            event.eventType == EventType.ANNIVERSARY && eventInfo.anniversaryYear > 0 ->
                anniversaryTitle(context, eventInfo.anniversaryYear)
            event.eventType in listOf(EventType.BIRTHDAY_USER, EventType.BIRTHDAY_PARTNER, EventType.BIRTHDAY) ->
                context.getString(R.string.birthday_short_title, event.title)
            else -> event.title
        }
    }

    /** Short title followed by the remaining days, or the "today" text. */
    fun countdownText(context: Context, eventInfo: NextEventInfo): String {
        // Only exactly zero counts as today; any other value, including a negative one, goes into
        // the countdown text.
        return if (eventInfo.daysRemaining == 0L) {
            context.getString(R.string.today_event)
        } else {
            val title = eventDisplayTitleShort(context, eventInfo)
            val days = daysPlural(context, eventInfo.daysRemaining)
            "$title ${context.getString(R.string.event_in_days, days)}"
        }
    }

    /** Remaining days only, or the "today" text. */
    fun countdownShort(context: Context, eventInfo: NextEventInfo): String {
        return if (eventInfo.daysRemaining == 0L) {
            context.getString(R.string.today_event)
        } else {
            context.getString(R.string.event_in_days, daysPlural(context, eventInfo.daysRemaining))
        }
    }

    /** Years, months and days joined by spaces; days are shown when nothing else is. */
    fun periodFormatted(context: Context, years: Int, months: Int, days: Int): String {
        val parts = mutableListOf<String>()
        if (years > 0) parts.add(yearsPlural(context, years))
        if (months > 0) parts.add(monthsPlural(context, months))
        // Days are added when positive or when nothing else was added. For example, (0, 0, 0)
        // yields the zero-day text and (1, 0, 0) yields only the year text.
        if (days > 0 || parts.isEmpty()) parts.add(daysPlural(context, days.toLong()))
        return parts.joinToString(" ")
    }

    /** Count, pluralized day word and a gender-specific "alone" word. */
    fun daysAlone(context: Context, count: Long, gender: Gender): String {
        // This quantity string gets no format argument; the count is instead prefixed as plain
        // text in the returned string.
        val daysWord = context.resources.getQuantityString(
            R.plurals.days_alone_plural,
            pluralQuantity(count)
        )
        // Any gender other than FEMALE gets the male word.
        val suffix = if (gender == Gender.FEMALE)
            context.getString(R.string.alone_female)
        else
            context.getString(R.string.alone_male)
        return "$count $daysWord $suffix"
    }

    fun daysAlive(context: Context, count: Long): String =
        context.resources.getQuantityString(
            R.plurals.days_alive_plural,
            pluralQuantity(count),
            count.toInt()
        )

    /**
     * Narrows the count to Int and then takes its absolute value, so -5 becomes 5 and 7 stays 7.
     */
    private fun pluralQuantity(count: Long): Int = count.toInt().let { if (it < 0) -it else it }
}
