package su.selromex.lovecounter.ui.onboarding

import kotlinx.datetime.LocalDate

/** Function reference implementing (LocalDate) -> Unit for [OnboardingViewModel.updateStartDate]. */
internal class UpdateStartDateRef(private val receiver: OnboardingViewModel) : (LocalDate) -> Unit {
    /**
     * Takes a non-null date, unlike the birthday and end-date references.
     */
    override fun invoke(date: LocalDate) = receiver.updateStartDate(date)
}
