package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate?) -> Unit for [OnboardingViewModel.updateUserBirthday]. */
internal class UpdateUserBirthdayRef(private val receiver: OnboardingViewModel) : (LocalDate?) -> Unit {
    /**
     * Null is forwarded unchanged rather than filtered out or replaced here.
     */
    override fun invoke(birthday: LocalDate?) = receiver.updateUserBirthday(birthday)
}
