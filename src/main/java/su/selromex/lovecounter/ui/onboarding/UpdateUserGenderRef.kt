package su.selromex.lovecounter.ui.onboarding

import su.selromex.lovecounter.data.model.Gender

/** Function reference implementing (Gender) -> Unit for [OnboardingViewModel.updateUserGender]. */
internal class UpdateUserGenderRef(private val receiver: OnboardingViewModel) : (Gender) -> Unit {
    /**
     * Keeps a strong reference to the view model for this object's lifetime.
     */
    override fun invoke(gender: Gender) = receiver.updateUserGender(gender)
}
