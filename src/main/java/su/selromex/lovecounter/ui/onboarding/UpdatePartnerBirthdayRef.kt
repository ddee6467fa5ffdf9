/*
 * Wraps an OnboardingViewModel so that its partner-birthday update can be passed as a (LocalDate?)
 * -> Unit function.
 */
package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate?) -> Unit for [OnboardingViewModel.updatePartnerBirthday]. */
internal class UpdatePartnerBirthdayRef(private val receiver: OnboardingViewModel) : (LocalDate?) -> Unit {
    /**
     * Null is forwarded as is.
     */
    override fun invoke(birthday: LocalDate?) = receiver.updatePartnerBirthday(birthday)
}
