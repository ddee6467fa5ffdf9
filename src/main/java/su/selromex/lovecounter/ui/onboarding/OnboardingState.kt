/*
 * Holds the onboarding form's values and derives from them how many steps apply and whether the
 * current step may be left; single mode changes both.
 */
package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.Gender

/**
 * startDate defaults to today in the device's current time zone.
 */
data class OnboardingState(
    val currentStep: Int = 0,
    val userName: String = "",
    val partnerName: String = "",
    val startDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    val userBirthday: LocalDate? = null,
    val partnerBirthday: LocalDate? = null,
    val addBirthdays: Boolean = false,
    val isCompleted: Boolean = false,
    val isSingleMode: Boolean = false,
    val singleCountFromBirthday: Boolean = false,
    val userGender: Gender = Gender.MALE,
    val partnerGender: Gender = Gender.FEMALE,
    val relationshipEndDate: LocalDate? = null,
    val noRelationship: Boolean = false
) {
    val totalSteps: Int
        get() = if (isSingleMode) {
            // For example, single mode with noRelationship gives 2 steps, single mode with only an
            // end date gives 3, and paired mode gives 4.
            if (noRelationship || singleCountFromBirthday) 2 else 3
        } else {
            4
        }

    val canProceed: Boolean
        get() = when (currentStep) {
            0 -> userName.isNotBlank()
            // In single mode, any one of the three relationship choices unlocks step 1.
            1 -> if (isSingleMode) (relationshipEndDate != null || noRelationship || singleCountFromBirthday) else partnerName.isNotBlank()
            2 -> if (isSingleMode) userBirthday != null else true
            3 -> !isSingleMode
            else -> false
        }
}
