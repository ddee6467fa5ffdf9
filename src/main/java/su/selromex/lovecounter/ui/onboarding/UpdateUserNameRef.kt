package su.selromex.lovecounter.ui.onboarding

/** Function reference implementing (String) -> Unit for [OnboardingViewModel.updateUserName]. */
internal class UpdateUserNameRef(private val receiver: OnboardingViewModel) : (String) -> Unit {
    /**
     * Forwards the name as given; no trimming or blank check happens here.
     */
    override fun invoke(name: String) = receiver.updateUserName(name)
}
