/*
 * Formats a LocalDate as text in one of three fixed field orders. Month and day are zero-padded to
 * two digits; the year is left unpadded.
 */
package su.selromex.lovecounter.util

import kotlinx.datetime.LocalDate
import su.selromex.lovecounter.data.model.DateFormatPattern

object DateFormatHelper {
    fun format(date: LocalDate, pattern: DateFormatPattern): String {
        // The year is not padded, so year 987 prints as "987".
        val y = date.year.toString()
        val m = date.monthNumber.toString().padStart(2, '0')
        val d = date.dayOfMonth.toString().padStart(2, '0')
        return when (pattern) {
            DateFormatPattern.DD_MM_YYYY -> "$d.$m.$y"
            DateFormatPattern.MM_DD_YYYY -> "$m/$d/$y"
            DateFormatPattern.YYYY_MM_DD -> "$y-$m-$d"
        }
    }
}
