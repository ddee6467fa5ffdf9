package su.selromex.lovecounter.ui.settings

import androidx.compose.runtime.Composable

// Placeholder until the settings screen lands.
@Composable
fun SettingsScreen(vm: SettingsViewModel, onBack: () -> Unit, onReset: () -> Unit) {}
