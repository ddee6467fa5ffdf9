/*
 * Wraps an OnboardingViewModel so that its relationship-end-date update can be passed as a
 * (LocalDate?) -> Unit function.
 */
package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate?) -> Unit for [OnboardingViewModel.updateRelationshipEndDate]. */
internal class UpdateRelationshipEndDateRef(private val receiver: OnboardingViewModel) : (LocalDate?) -> Unit {
    /**
     * Null is forwarded as is.
     */
    override fun invoke(date: LocalDate?) = receiver.updateRelationshipEndDate(date)
}
