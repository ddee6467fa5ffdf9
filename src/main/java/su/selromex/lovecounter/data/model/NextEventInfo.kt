/*
 * Pairs an event with its next computed occurrence date, remaining days and progress.
 */
package su.selromex.lovecounter.data.model

import kotlinx.datetime.LocalDate

data class NextEventInfo(
    val event: LoveEvent,
    val nextDate: LocalDate,
    val daysRemaining: Long,
    val progressPercent: Float,
    val anniversaryYear: Int = 0,
    val isMilestone: Boolean = false
)
