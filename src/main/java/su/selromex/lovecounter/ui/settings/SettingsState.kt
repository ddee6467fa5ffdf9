package su.selromex.lovecounter.ui.settings

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.Gender

/**
 * The defaults match an empty store (see CoupleProfile and AppSettings), so SettingsState() is the
 * state before the first emission.
 */
data class SettingsState(
    val userName: String = "",
    val partnerName: String = "",
    val relationshipStartDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    val relationshipStartTime: LocalTime? = null,
    val settings: AppSettings = AppSettings(),
    val couplePhotoPath: String? = null,
    val isSingleMode: Boolean = false,
    val singleCountFromBirthday: Boolean = false,
    val hasRelationshipToRestore: Boolean = false,
    val userGender: Gender = Gender.MALE,
    val partnerGender: Gender = Gender.FEMALE
)
