/*
 * Immutable data holder for one couple's profile, with a default for every field so an instance
 * can be built with no arguments.
 */
package su.selromex.lovecounter.data.model

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

data class CoupleProfile(
    val userName: String = "",
    val partnerName: String = "",
    val relationshipStartDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    val relationshipStartTime: LocalTime? = null,
    val onboardingCompleted: Boolean = false,
    val userPhotoPath: String? = null,
    val partnerPhotoPath: String? = null,
    val couplePhotoPath: String? = null,
    val couplePhotoHintDismissed: Boolean = false,
    val isSingleMode: Boolean = false,
    val singleCountFromBirthday: Boolean = false,
    val savedRelationshipStartDate: LocalDate? = null,
    val savedRelationshipStartTime: LocalTime? = null,
    val userGender: Gender = Gender.MALE,
    val partnerGender: Gender = Gender.FEMALE
)
