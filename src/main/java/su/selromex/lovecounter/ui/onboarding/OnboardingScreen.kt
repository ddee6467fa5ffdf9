/*
 * Drives first-run setup as a numbered wizard whose screen is picked entirely from the view
 * model's state. Each recomposition reads the current step, single mode and the entered values,
 * and every input writes back through the view model instead of keeping local state. The step
 * counter, the back handling, the content branch and the bottom buttons all key off currentStep,
 * totalSteps and isSingleMode, so those three fields decide what the user sees. Saving happens on
 * the last step or on the single-mode Skip. Leaving the screen waits for the state to report
 * completion rather than following the click directly.
 */
package su.selromex.lovecounter.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.back
import su.selromex.lovecounter.resources.default_event_anniversary
import su.selromex.lovecounter.resources.gender_female
import su.selromex.lovecounter.resources.gender_male
import su.selromex.lovecounter.resources.next
import su.selromex.lovecounter.resources.onboarding_birthday_single_desc
import su.selromex.lovecounter.resources.onboarding_birthday_single_title
import su.selromex.lovecounter.resources.onboarding_birthdays
import su.selromex.lovecounter.resources.onboarding_birthdays_desc
import su.selromex.lovecounter.resources.onboarding_enter_name
import su.selromex.lovecounter.resources.onboarding_no_partner
import su.selromex.lovecounter.resources.onboarding_no_previous_relationship
import su.selromex.lovecounter.resources.onboarding_partner_birthday
import su.selromex.lovecounter.resources.onboarding_partner_name
import su.selromex.lovecounter.resources.onboarding_relationship_end_desc
import su.selromex.lovecounter.resources.onboarding_relationship_end_title
import su.selromex.lovecounter.resources.onboarding_start
import su.selromex.lovecounter.resources.onboarding_start_date
import su.selromex.lovecounter.resources.onboarding_step
import su.selromex.lovecounter.resources.onboarding_welcome
import su.selromex.lovecounter.resources.onboarding_welcome_desc
import su.selromex.lovecounter.resources.onboarding_your_birthday
import su.selromex.lovecounter.resources.onboarding_your_name
import su.selromex.lovecounter.resources.skip
import su.selromex.lovecounter.ui.components.DatePickerField

/**
 * Which step shows and when Next is enabled come from [OnboardingState]; the last step's button
 * saves the profile, and [onComplete] runs once the state says it is saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingScreen(
    vm: OnboardingViewModel,
    formatDate: (LocalDate) -> String,
    onComplete: () -> Unit
) {
    // Every value below comes from this one snapshot, so a view model update recomposes the whole
    // screen with a matching step, mode and inputs.
    val state by vm.state.collectAsState()
    // Resolved here in composable scope because the click lambdas that pass it to
    // completeOnboarding cannot call stringResource themselves.
    val anniversaryTitle = stringResource(Res.string.default_event_anniversary)
    // With totalSteps 4, only step 3 is the last step. If totalSteps drops to the current step or
    // below, as in single mode, the >= still treats the current step as last, so the button saves
    // instead of moving past the end.
    val isLastStep = state.currentStep >= state.totalSteps - 1

    // Keyed on the flag, so the effect reruns only when isCompleted changes. onComplete fires once
    // per change to true, not on every recomposition, and it also fires on first composition if
    // the state is already completed.
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted) onComplete()
    }
    // On step 0 the handler is disabled, so system back leaves the screen normally. From step 1
    // on, it steps back inside the wizard, the same as the toolbar arrow.
    BackHandler(enabled = state.currentStep > 0) { vm.previousStep() }

    Scaffold(
        topBar = {
            TopAppBar(
                // A birthday entered on single step 2 drops totalSteps to 2, so the count never
                // shows fewer steps than the current one.
                title = {
                    Text(
                        text = stringResource(
                            Res.string.onboarding_step,
                            state.currentStep + 1,
                            maxOf(state.totalSteps, state.currentStep + 1)
                        ),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    if (state.currentStep > 0) {
                        // Shown under the same condition as the back handler, so the arrow and
                        // system back always agree.
                        IconButton(onClick = { vm.previousStep() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(Res.string.back)
                            )
                        }
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Branch order matters here. The single-mode checks come before the couple checks for
            // steps 1 and 2, so in single mode step 2 shows the birthday question and not the
            // start date picker, and every single step past 1 falls into the birthday branch.
            when {
                state.currentStep == 0 -> {
                    StepText(stringResource(Res.string.onboarding_welcome), stringResource(Res.string.onboarding_welcome_desc))
                    // The field shows state.userName directly, so typed text appears only after
                    // the view model has updated the state.
                    OutlinedTextField(
                        value = state.userName,
                        onValueChange = UpdateUserNameRef(vm),
                        label = { Text(stringResource(Res.string.onboarding_your_name)) },
                        placeholder = { Text(stringResource(Res.string.onboarding_enter_name)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Gender is written on tap through the view model; no selection is held
                    // locally.
                    GenderSelector(state.userGender, UpdateUserGenderRef(vm))
                    // Single mode skips the partner, but the name is still required.
                    TextButton(onClick = { vm.enterSingleMode() }, enabled = state.canProceed) {
                        Text(stringResource(Res.string.onboarding_no_partner))
                    }
                }
                // Single step 1 offers three ways to fix the counting point on one page: a
                // relationship end date, the no-relationship chip and a birthday.
                state.isSingleMode && state.currentStep == 1 -> {
                    OptionalDateField(
                        label = stringResource(Res.string.onboarding_relationship_end_title),
                        date = state.relationshipEndDate,
                        onDateSelected = UpdateRelationshipEndDateRef(vm),
                        formatDate = formatDate
                    )
                    // No title is passed, because the date field above already carries the heading
                    // text as its label.
                    StepText(null, stringResource(Res.string.onboarding_relationship_end_desc))
                    // The chip only calls setNoRelationship. Whether a second tap clears the
                    // choice depends on the view model.
                    FilterChip(
                        selected = state.noRelationship,
                        onClick = { vm.setNoRelationship() },
                        label = { Text(stringResource(Res.string.onboarding_no_previous_relationship)) }
                    )
                    SingleBirthday(state.userBirthday, UpdateUserBirthdayAltRef(vm), formatDate)
                }
                // Reached for single steps 2 and beyond, since step 0 and single step 1 are
                // matched first.
                state.isSingleMode -> SingleBirthday(state.userBirthday, UpdateUserBirthdayAltRef(vm), formatDate)
                // Couple path: partner name and gender here, the start date on step 2, then both
                // birthdays in the else branch.
                state.currentStep == 1 -> {
                    OutlinedTextField(
                        value = state.partnerName,
                        onValueChange = UpdatePartnerNameRef(vm),
                        label = { Text(stringResource(Res.string.onboarding_partner_name)) },
                        placeholder = { Text(stringResource(Res.string.onboarding_enter_name)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    GenderSelector(state.partnerGender, UpdatePartnerGenderRef(vm))
                }
                // state.startDate goes in without a fallback, so unlike the birthday fields this
                // one always shows a formatted date.
                state.currentStep == 2 -> DatePickerField(
                    label = stringResource(Res.string.onboarding_start_date),
                    selectedDate = state.startDate,
                    onDateSelected = UpdateStartDateRef(vm),
                    modifier = Modifier.fillMaxWidth(),
                    dateFormatter = formatDate
                )
                else -> {
                    // Every couple step past 2 lands here. Both birthdays are optional and stay
                    // empty until picked.
                    StepText(stringResource(Res.string.onboarding_birthdays), stringResource(Res.string.onboarding_birthdays_desc))
                    OptionalDateField(
                        label = stringResource(Res.string.onboarding_your_birthday),
                        date = state.userBirthday,
                        onDateSelected = UpdateUserBirthdayRef(vm),
                        formatDate = formatDate
                    )
                    OptionalDateField(
                        label = stringResource(Res.string.onboarding_partner_birthday),
                        date = state.partnerBirthday,
                        onDateSelected = UpdatePartnerBirthdayRef(vm),
                        formatDate = formatDate
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Single step 2 asks for a birthday; skipping it keeps the end date as the start.
                if (state.isSingleMode && state.currentStep == 2) {
                    // Saves at once with the same title as the main button, without checking
                    // canProceed.
                    TextButton(onClick = { vm.completeOnboarding(anniversaryTitle) }) {
                        Text(stringResource(Res.string.skip))
                    }
                }
                // The weighted spacer pushes the main button to the end of the row, whether or not
                // Skip is shown.
                Spacer(modifier = Modifier.weight(1f))
                // One button either advances or saves. canProceed gates both, so the view model
                // decides validity for each step.
                Button(
                    onClick = { if (isLastStep) vm.completeOnboarding(anniversaryTitle) else vm.nextStep() },
                    enabled = state.canProceed
                ) {
                    Text(stringResource(if (isLastStep) Res.string.onboarding_start else Res.string.next))
                }
            }
        }
    }
}

/**
 * A heading plus a muted description. A null title leaves only the description.
 */
@Composable
private fun StepText(title: String?, description: String) {
    if (title != null) {
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
    }
    Text(
        text = description,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Shows two chips. A tap reports that gender even when it is already selected, so handling repeats
 * is left to the callback.
 */
@Composable
private fun GenderSelector(selected: Gender, onSelect: (Gender) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(
            selected = selected == Gender.MALE,
            onClick = { onSelect(Gender.MALE) },
            label = { Text(stringResource(Res.string.gender_male)) }
        )
        FilterChip(
            selected = selected == Gender.FEMALE,
            onClick = { onSelect(Gender.FEMALE) },
            label = { Text(stringResource(Res.string.gender_female)) }
        )
    }
}

/** Counting from the birthday in single mode: on step 1 as a choice, on step 2 when asked. */
@Composable
private fun SingleBirthday(
    birthday: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    formatDate: (LocalDate) -> String
) {
    // Shared by single step 1 and the later single steps, so both show the same heading,
    // description and field.
    StepText(
        stringResource(Res.string.onboarding_birthday_single_title),
        stringResource(Res.string.onboarding_birthday_single_desc)
    )
    OptionalDateField(
        label = stringResource(Res.string.onboarding_your_birthday),
        date = birthday,
        onDateSelected = onDateSelected,
        formatDate = formatDate
    )
}

/** A date not chosen yet shows as an empty field; its calendar opens on today. */
@Composable
private fun OptionalDateField(
    label: String,
    date: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    formatDate: (LocalDate) -> String
) {
    // DatePickerField needs a date, so a missing one is replaced by today only as the calendar's
    // starting point. The formatter checks the original date, not its argument, and returns an
    // empty string while nothing is chosen. With date null the field reads empty; once a date is
    // picked and passed back in, formatDate renders it.
    DatePickerField(
        label = label,
        selectedDate = date ?: EventCalculator.today(),
        onDateSelected = onDateSelected,
        modifier = Modifier.fillMaxWidth(),
        dateFormatter = { if (date == null) "" else formatDate(it) }
    )
}
