package su.selromex.lovecounter.ui.onboarding

import su.selromex.lovecounter.data.model.Gender

/** Function reference implementing (Gender) -> Unit for [OnboardingViewModel.updatePartnerGender]. */
internal class UpdatePartnerGenderRef(private val receiver: OnboardingViewModel) : (Gender) -> Unit {
    /**
     * The override's Unit return type requires the target call to return Unit.
     */
    override fun invoke(gender: Gender) = receiver.updatePartnerGender(gender)
}
