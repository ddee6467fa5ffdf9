package su.selromex.lovecounter.ui.onboarding

/** Function reference implementing (String) -> Unit for [OnboardingViewModel.updatePartnerName]. */
internal class UpdatePartnerNameRef(private val receiver: OnboardingViewModel) : (String) -> Unit {
    /**
     * Passes the partner name through as given, blank strings included.
     */
    override fun invoke(name: String) = receiver.updatePartnerName(name)
}
