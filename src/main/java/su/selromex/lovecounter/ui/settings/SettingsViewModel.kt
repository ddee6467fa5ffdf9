/*
 * Exposes the couple profile and app settings as one StateFlow for the settings screen, and writes
 * the user's changes back through the two repositories. The init block copies each combined
 * emission into the state, so after every save the screen refreshes from the repository flows
 * rather than from local edits. Settings changes are built from the last emitted settings, while
 * profile changes re-read the stored profile first. The break-up, reconcile and new-partner
 * actions move the relationship start date into and out of the saved fields.
 */
package su.selromex.lovecounter.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.ThemeMode
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository
import su.selromex.lovecounter.deleteFile
import su.selromex.lovecounter.setAppLocale

class SettingsViewModel(
    private val coupleRepository: CoupleRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * Holds default SettingsState values until the first combined emission arrives, so a settings
     * update made before then copies the default settings.
     */
    private val _state = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Emits only after both flows have produced a value, then again on every change to
            // either, and each emission replaces the whole state.
            combine(
                coupleRepository.coupleProfile,
                coupleRepository.appSettings
            ) { profile, settings ->
                SettingsState(
                    userName = profile.userName,
                    partnerName = profile.partnerName,
                    relationshipStartDate = profile.relationshipStartDate,
                    relationshipStartTime = profile.relationshipStartTime,
                    settings = settings,
                    couplePhotoPath = profile.couplePhotoPath,
                    isSingleMode = profile.isSingleMode,
                    singleCountFromBirthday = profile.singleCountFromBirthday,
                    hasRelationshipToRestore = profile.savedRelationshipStartDate != null,
                    userGender = profile.userGender,
                    partnerGender = profile.partnerGender
                )
            }.collect { _state.value = it }
        }
    }

    fun updateNames(userName: String, partnerName: String) {
        viewModelScope.launch {
            // Whitespace is trimmed before saving, so " A " is stored as "A".
            coupleRepository.updateNames(userName.trim(), partnerName.trim())
        }
    }

    fun updateTheme(mode: ThemeMode) {
        viewModelScope.launch {
            // Copying the current settings keeps every other field unchanged and replaces only the
            // theme.
            coupleRepository.saveAppSettings(_state.value.settings.copy(themeMode = mode))
        }
    }

    fun updateDateFormat(format: DateFormatPattern) {
        viewModelScope.launch {
            coupleRepository.saveAppSettings(_state.value.settings.copy(dateFormat = format))
        }
    }

    fun updateLanguage(language: AppLanguage) {
        viewModelScope.launch {
            coupleRepository.saveAppSettings(_state.value.settings.copy(language = language))
            // The locale is switched only after the new language has been saved.
            setAppLocale(language)
        }
    }

    fun updateStartDate(date: LocalDate) {
        viewModelScope.launch {
            // Reads the stored profile instead of the state, because the state lacks fields such
            // as onboardingCompleted and the saved start time, and copying the full profile keeps
            // them.
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(profile.copy(relationshipStartDate = date))
            // Keep default anniversary events in sync with the new start date.
            val anniversaries = eventRepository.allEvents.first()
                .filter { it.eventType == EventType.ANNIVERSARY && it.isDefault }
            // Only default anniversary events follow the new date, and events the user added keep
            // their own dates.
            anniversaries.forEach { eventRepository.updateEvent(it.copy(date = date)) }
        }
    }

    fun updateStartTime(time: LocalTime?) {
        viewModelScope.launch {
            val profile = coupleRepository.coupleProfile.first()
            // Passing null clears the start time.
            coupleRepository.saveCoupleProfile(profile.copy(relationshipStartTime = time))
        }
    }

    fun updateWidgetTheme(mode: ThemeMode) {
        viewModelScope.launch {
            coupleRepository.saveAppSettings(_state.value.settings.copy(widgetTheme = mode))
        }
    }

    fun updateCouplePhoto(path: String?) {
        viewModelScope.launch {
            // Delete old photo file
            _state.value.couplePhotoPath?.let { deleteFile(it) }
            coupleRepository.updateCouplePhoto(path)
        }
    }

    fun updateReminders(enabled: Boolean) {
        viewModelScope.launch {
            coupleRepository.saveAppSettings(_state.value.settings.copy(remindersEnabled = enabled))
        }
    }

    fun updateGenders(userGender: Gender, partnerGender: Gender) {
        viewModelScope.launch {
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(
                profile.copy(userGender = userGender, partnerGender = partnerGender)
            )
        }
    }

    fun brokeUp() {
        viewModelScope.launch {
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(
                profile.copy(
                    relationshipStartDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
                    relationshipStartTime = null,
                    isSingleMode = true,
                    savedRelationshipStartDate = profile.relationshipStartDate,
                    savedRelationshipStartTime = profile.relationshipStartTime,
                )
            )
        }
    }

    fun reconciled() {
        viewModelScope.launch {
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(
                profile.copy(
                    relationshipStartDate = profile.savedRelationshipStartDate ?: profile.relationshipStartDate,
                    relationshipStartTime = profile.savedRelationshipStartTime,
                    isSingleMode = false,
                    savedRelationshipStartDate = null,
                    savedRelationshipStartTime = null,
                )
            )
        }
    }

    fun foundNewPartner() {
        // The screen leaves at once, and leaving clears this scope; DataStore drops an edit whose
        // caller is cancelled, so this one runs to its end.
        viewModelScope.launch(NonCancellable) {
            // All events are deleted before the profile is reset. The user name, the genders and
            // the start date are kept, because the copy leaves those fields unchanged.
            eventRepository.deleteAllEvents()
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(
                profile.copy(
                    partnerName = "",
                    onboardingCompleted = false,
                    couplePhotoPath = null,
                    isSingleMode = false,
                    savedRelationshipStartDate = null,
                    savedRelationshipStartTime = null,
                )
            )
        }
    }
}
