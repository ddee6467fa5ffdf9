package su.selromex.lovecounter.ui.onboarding

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

// Placeholder until the onboarding screen lands.
@Composable
fun OnboardingScreen(vm: OnboardingViewModel, formatDate: (LocalDate) -> String, onComplete: () -> Unit) {}
