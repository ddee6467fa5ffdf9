package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate?) -> Unit for [OnboardingViewModel.updateUserBirthday]. */
internal class UpdateUserBirthdayAltRef(private val receiver: OnboardingViewModel) : (LocalDate?) -> Unit {
    /**
     * Behaves identically to UpdateUserBirthdayRef; both call updateUserBirthday.
     */
    override fun invoke(birthday: LocalDate?) = receiver.updateUserBirthday(birthday)
}
