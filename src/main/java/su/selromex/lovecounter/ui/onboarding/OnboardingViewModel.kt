/*
 * Collects onboarding answers into one immutable state held in a StateFlow, and each update method
 * replaces it with a copy that has the changed fields. nextStep and previousStep move a step index
 * bounded by totalSteps, and stepping back from step 1 in single mode leaves that mode.
 * completeOnboarding reads the state once, saves a profile and, for a couple, its recurring
 * events, then sets isCompleted so the UI can react. In single mode only a profile with an empty
 * partner name is saved.
 */
package su.selromex.lovecounter.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class OnboardingViewModel(
    private val coupleRepository: CoupleRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * Kept private so every change goes through the methods below. The UI reads the read-only
     * state view.
     */
    private val _state = MutableStateFlow(OnboardingState())
    val state: StateFlow<OnboardingState> = _state.asStateFlow()

    fun updateUserName(name: String) {
        _state.update { it.copy(userName = name) }
    }

    fun updatePartnerName(name: String) {
        _state.update { it.copy(partnerName = name) }
    }

    fun updateStartDate(date: LocalDate) {
        _state.update { it.copy(startDate = date) }
    }

    /**
     * singleCountFromBirthday is recomputed from both birthdays, so an earlier value is
     * overwritten. It is true when either birthday is set and false only when both are null.
     * Example: partner birthday already set and user birthday cleared still gives true.
     */
    fun updateUserBirthday(date: LocalDate?) {
        _state.update { it.copy(
            userBirthday = date,
            singleCountFromBirthday = date != null || it.partnerBirthday != null
        )}
    }

    /**
     * Mirrors updateUserBirthday, with the user's birthday as the other operand.
     */
    fun updatePartnerBirthday(date: LocalDate?) {
        _state.update { it.copy(
            partnerBirthday = date,
            singleCountFromBirthday = date != null || it.userBirthday != null
        )}
    }

    fun updateUserGender(gender: Gender) {
        _state.update { it.copy(userGender = gender) }
    }

    fun updatePartnerGender(gender: Gender) {
        _state.update { it.copy(partnerGender = gender) }
    }

    fun updateRelationshipEndDate(date: LocalDate?) {
        _state.update { it.copy(relationshipEndDate = date) }
    }

    /**
     * Jumps straight to step 1 rather than incrementing. previousStep relies on step 1 plus
     * isSingleMode to undo this.
     */
    fun enterSingleMode() {
        _state.update { it.copy(isSingleMode = true, currentStep = 1) }
    }

    fun setNoRelationship() {
        _state.update { it.copy(noRelationship = true) }
    }

    fun nextStep() {
        _state.update { state ->
            val nextStep = state.currentStep + 1
            // Clamped to the last index. Example: with totalSteps 4, a call at step 3 computes 4
            // and stays at 3.
            state.copy(currentStep = nextStep.coerceAtMost(state.totalSteps - 1))
        }
    }

    fun previousStep() {
        // A snapshot decides the branch before any update is applied.
        val currentState = _state.value
        // Going back from step 1 in single mode returns to step 0 and clears both mode flags, so
        // the first choice can be made again. Any other case decrements, floored at 0.
        if (currentState.currentStep == 1 && currentState.isSingleMode) {
            _state.update {
                it.copy(currentStep = 0, isSingleMode = false, noRelationship = false)
            }
        } else {
            _state.update { state ->
                state.copy(currentStep = (state.currentStep - 1).coerceAtLeast(0))
            }
        }
    }

    fun completeOnboarding(anniversaryTitle: String) {
        // Runs in viewModelScope, so the saves are cancelled if the ViewModel is cleared before
        // they finish.
        viewModelScope.launch {
            // Read once, so edits made while saving do not change what is stored.
            val currentState = _state.value

            if (currentState.isSingleMode) {
                // Режим одиночки: создаём профиль без партнёра
                val effectiveDate = when {
                    currentState.singleCountFromBirthday && currentState.userBirthday != null -> {
                        currentState.userBirthday
                    }
                    currentState.relationshipEndDate != null -> {
                        currentState.relationshipEndDate
                    }
                    else -> {
                        Clock.System.todayIn(TimeZone.currentSystemDefault())
                    }
                }
                // No partner gender is passed here, and no events are created in single mode.
                val profile = CoupleProfile(
                    userName = currentState.userName.trim(),
                    partnerName = "",
                    relationshipStartDate = effectiveDate,
                    onboardingCompleted = true,
                    isSingleMode = true,
                    singleCountFromBirthday = currentState.singleCountFromBirthday,
                    userGender = currentState.userGender
                )
                coupleRepository.saveCoupleProfile(profile)
            } else {
                // Обычный режим: создаём профиль для пары
                val profile = CoupleProfile(
                    userName = currentState.userName.trim(),
                    partnerName = currentState.partnerName.trim(),
                    relationshipStartDate = currentState.startDate,
                    onboardingCompleted = true,
                    userGender = currentState.userGender,
                    partnerGender = currentState.partnerGender
                )
                coupleRepository.saveCoupleProfile(profile)

                // Only this event is marked isDefault; the birthday events below are not.
                val anniversaryEvent = LoveEvent(
                    title = anniversaryTitle,
                    date = currentState.startDate,
                    eventType = EventType.ANNIVERSARY,
                    isRecurring = true,
                    reminderEnabled = true,
                    showInWidget = true,
                    reminderDaysBefore = 3,
                    isDefault = true
                )
                eventRepository.insertEvent(anniversaryEvent)

                // Each birthday event is created only when that birthday is non-null, titled with
                // the trimmed name of its owner.
                currentState.userBirthday?.let { birthday ->
                    val userBirthdayEvent = LoveEvent(
                        title = currentState.userName.trim(),
                        date = birthday,
                        eventType = EventType.BIRTHDAY_USER,
                        isRecurring = true,
                        reminderEnabled = true,
                        showInWidget = true,
                        reminderDaysBefore = 3
                    )
                    eventRepository.insertEvent(userBirthdayEvent)
                }

                currentState.partnerBirthday?.let { birthday ->
                    val partnerBirthdayEvent = LoveEvent(
                        title = currentState.partnerName.trim(),
                        date = birthday,
                        eventType = EventType.BIRTHDAY_PARTNER,
                        isRecurring = true,
                        reminderEnabled = true,
                        showInWidget = true,
                        reminderDaysBefore = 3
                    )
                    eventRepository.insertEvent(partnerBirthdayEvent)
                }
            }

            // Set only after every save has returned. If a repository call throws, the coroutine
            // stops here and isCompleted stays false.
            _state.update { it.copy(isCompleted = true) }
        }
    }
}
