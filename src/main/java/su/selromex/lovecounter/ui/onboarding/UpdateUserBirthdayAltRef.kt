package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate?) -> Unit for [OnboardingViewModel.updateUserBirthday]. */
private class UpdateUserBirthdayAltRef(private val receiver: OnboardingViewModel) : (LocalDate?) -> Unit {
    /**
     * Behaves identically to UpdateUserBirthdayRef; both call updateUserBirthday.
     */
    override fun invoke(birthday: LocalDate?) = receiver.updateUserBirthday(birthday)
}
