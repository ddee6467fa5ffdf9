/*
 * Turns one Preferences DataStore into two read streams, CoupleProfile and AppSettings, and writes
 * changes back through suspend edit transactions. Each stream rebuilds its whole object from the
 * current snapshot on every emission and fills defaults for absent keys. Enums are stored by their
 * name, and dates and times as their toString text, which is parsed back on read.
 * saveCoupleProfile and saveAppSettings rewrite every field of their object, while the update
 * methods touch only one or two keys and leave the rest as they were.
 */
package su.selromex.lovecounter.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.ThemeMode

/**
 * Персистентное хранилище настроек приложения на базе Preferences DataStore.
 * Обеспечивает типобезопасный доступ через Flow-реактивные контейнеры.
 */
class SettingsDataStore(
    val dataStore: DataStore<Preferences>
) {
    /**
     * These key names are the persisted identifiers. Renaming one leaves the value stored under
     * the old name unread, and that field reads back as its default.
     */
    private object Keys {
        val USER_NAME = stringPreferencesKey("user_name")
        val PARTNER_NAME = stringPreferencesKey("partner_name")
        
        /**
         * The start date and the optional start time live under separate keys, so either can be
         * updated without the other.
         */
        val RELATIONSHIP_START_DATE = stringPreferencesKey("relationship_start_date")
        val RELATIONSHIP_START_TIME = stringPreferencesKey("relationship_start_time")
        val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        
        val THEME_MODE = stringPreferencesKey("theme_mode")
        val DATE_FORMAT = stringPreferencesKey("date_format")
        val REMINDERS_ENABLED = booleanPreferencesKey("reminders_enabled")
        val LANGUAGE = stringPreferencesKey("language")
        val WIDGET_THEME = stringPreferencesKey("widget_theme")

        val USER_PHOTO_PATH = stringPreferencesKey("user_photo_path")
        val PARTNER_PHOTO_PATH = stringPreferencesKey("partner_photo_path")
        val COUPLE_PHOTO_PATH = stringPreferencesKey("couple_photo_path")
        val COUPLE_PHOTO_HINT_DISMISSED = booleanPreferencesKey("couple_photo_hint_dismissed")

        val IS_SINGLE_MODE = booleanPreferencesKey("is_single_mode")
        val SINGLE_COUNT_FROM_BIRTHDAY = booleanPreferencesKey("single_count_from_birthday")
        /**
         * These keys are stored and read as they are. Nothing in this class copies them to or from
         * the active start date and time.
         */
        val SAVED_RELATIONSHIP_START_DATE = stringPreferencesKey("saved_relationship_start_date")
        val SAVED_RELATIONSHIP_START_TIME = stringPreferencesKey("saved_relationship_start_time")

        val USER_GENDER = stringPreferencesKey("user_gender")
        val PARTNER_GENDER = stringPreferencesKey("partner_gender")
    }

    /** Реактивный поток профиля пары */
    val coupleProfile: Flow<CoupleProfile> = dataStore.data.map { preferences ->
        val startDate = preferences[Keys.RELATIONSHIP_START_DATE]?.let { LocalDate.parse(it) }
            ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
            
        // Above, a missing start date falls back to today in the system time zone each time a
        // snapshot is mapped, so an unsaved date moves forward day by day. The time has no
        // fallback and is null when its key is absent.
        val startTime = preferences[Keys.RELATIONSHIP_START_TIME]?.let { LocalTime.parse(it) }

        // Absent keys give empty names, false flags and MALE/FEMALE genders. A stored gender text
        // that matches no Gender constant makes valueOf throw, and a malformed date makes parse
        // throw; either exception leaves this flow's map.
        CoupleProfile(
            userName = preferences[Keys.USER_NAME] ?: "",
            partnerName = preferences[Keys.PARTNER_NAME] ?: "",
            relationshipStartDate = startDate,
            relationshipStartTime = startTime,
            onboardingCompleted = preferences[Keys.ONBOARDING_COMPLETED] ?: false,
            userPhotoPath = preferences[Keys.USER_PHOTO_PATH],
            partnerPhotoPath = preferences[Keys.PARTNER_PHOTO_PATH],
            couplePhotoPath = preferences[Keys.COUPLE_PHOTO_PATH],
            couplePhotoHintDismissed = preferences[Keys.COUPLE_PHOTO_HINT_DISMISSED] ?: false,
            isSingleMode = preferences[Keys.IS_SINGLE_MODE] ?: false,
            singleCountFromBirthday = preferences[Keys.SINGLE_COUNT_FROM_BIRTHDAY] ?: false,
            savedRelationshipStartDate = preferences[Keys.SAVED_RELATIONSHIP_START_DATE]?.let { LocalDate.parse(it) },
            savedRelationshipStartTime = preferences[Keys.SAVED_RELATIONSHIP_START_TIME]?.let { LocalTime.parse(it) },
            userGender = preferences[Keys.USER_GENDER]?.let { Gender.valueOf(it) } ?: Gender.MALE,
            partnerGender = preferences[Keys.PARTNER_GENDER]?.let { Gender.valueOf(it) } ?: Gender.FEMALE
        )
    }

    /**
     * This maps the same dataStore.data as coupleProfile, so an edit to any key re-emits both
     * streams. Defaults are SYSTEM for both themes, DD_MM_YYYY, reminders on and RU.
     */
    val appSettings: Flow<AppSettings> = dataStore.data.map { preferences ->
        AppSettings(
            themeMode = preferences[Keys.THEME_MODE]?.let { ThemeMode.valueOf(it) } ?: ThemeMode.SYSTEM,
            widgetTheme = preferences[Keys.WIDGET_THEME]?.let { ThemeMode.valueOf(it) } ?: ThemeMode.SYSTEM,
            dateFormat = preferences[Keys.DATE_FORMAT]?.let { DateFormatPattern.valueOf(it) } ?: DateFormatPattern.DD_MM_YYYY,
            remindersEnabled = preferences[Keys.REMINDERS_ENABLED] ?: true,
            language = preferences[Keys.LANGUAGE]?.let { AppLanguage.valueOf(it) } ?: AppLanguage.RU
        )
    }

    /** Сохранение полного профиля пары */
    suspend fun saveCoupleProfile(profile: CoupleProfile) {
        // All writes happen in one edit, so readers see the old profile or the new one, never a
        // mix. The start date is always written, which ends the today fallback used on read.
        dataStore.edit { prefs ->
            prefs[Keys.USER_NAME] = profile.userName
            prefs[Keys.PARTNER_NAME] = profile.partnerName
            prefs[Keys.RELATIONSHIP_START_DATE] = profile.relationshipStartDate.toString()
            // A null time removes the key instead of keeping an old value, so it reads back as
            // null.
            profile.relationshipStartTime?.let {
                prefs[Keys.RELATIONSHIP_START_TIME] = it.toString()
            } ?: run {
                prefs.remove(Keys.RELATIONSHIP_START_TIME)
            }
            prefs[Keys.ONBOARDING_COMPLETED] = profile.onboardingCompleted
            // The let block ends in an indexed assignment and returns Unit, not null. So remove
            // runs only when the path itself is null.
            profile.userPhotoPath?.let { prefs[Keys.USER_PHOTO_PATH] = it } ?: prefs.remove(Keys.USER_PHOTO_PATH)
            profile.partnerPhotoPath?.let { prefs[Keys.PARTNER_PHOTO_PATH] = it } ?: prefs.remove(Keys.PARTNER_PHOTO_PATH)
            profile.couplePhotoPath?.let { prefs[Keys.COUPLE_PHOTO_PATH] = it } ?: prefs.remove(Keys.COUPLE_PHOTO_PATH)
            prefs[Keys.COUPLE_PHOTO_HINT_DISMISSED] = profile.couplePhotoHintDismissed
            
            prefs[Keys.IS_SINGLE_MODE] = profile.isSingleMode
            prefs[Keys.SINGLE_COUNT_FROM_BIRTHDAY] = profile.singleCountFromBirthday
            profile.savedRelationshipStartDate?.let { prefs[Keys.SAVED_RELATIONSHIP_START_DATE] = it.toString() } ?: prefs.remove(Keys.SAVED_RELATIONSHIP_START_DATE)
            profile.savedRelationshipStartTime?.let { prefs[Keys.SAVED_RELATIONSHIP_START_TIME] = it.toString() } ?: prefs.remove(Keys.SAVED_RELATIONSHIP_START_TIME)
            // Genders are stored by name, matching the valueOf used on read.
            prefs[Keys.USER_GENDER] = profile.userGender.name
            prefs[Keys.PARTNER_GENDER] = profile.partnerGender.name
        }
    }

    /**
     * Only the date key changes; the start time and every other field stay as stored.
     */
    suspend fun updateStartDate(date: LocalDate) {
        dataStore.edit { prefs ->
            prefs[Keys.RELATIONSHIP_START_DATE] = date.toString()
        }
    }

    /**
     * Passing null clears the time, so coupleProfile then reports relationshipStartTime as null.
     */
    suspend fun updateStartTime(time: LocalTime?) {
        dataStore.edit { prefs ->
            if (time != null) {
                prefs[Keys.RELATIONSHIP_START_TIME] = time.toString()
            } else {
                prefs.remove(Keys.RELATIONSHIP_START_TIME)
            }
        }
    }

    /**
     * All five settings are written in one transaction by enum name. Renaming an enum constant
     * would make the stored text fail valueOf on read.
     */
    suspend fun saveAppSettings(settings: AppSettings) {
        dataStore.edit { prefs ->
            prefs[Keys.THEME_MODE] = settings.themeMode.name
            prefs[Keys.WIDGET_THEME] = settings.widgetTheme.name
            prefs[Keys.DATE_FORMAT] = settings.dateFormat.name
            prefs[Keys.REMINDERS_ENABLED] = settings.remindersEnabled
            prefs[Keys.LANGUAGE] = settings.language.name
        }
    }

    /**
     * isUser true selects the user key, and false selects the partner key. The couple photo has
     * its own method below.
     */
    suspend fun updatePhoto(isUser: Boolean, path: String?) {
        dataStore.edit { prefs ->
            val key = if (isUser) Keys.USER_PHOTO_PATH else Keys.PARTNER_PHOTO_PATH
            if (path != null) {
                prefs[key] = path
            } else {
                prefs.remove(key)
            }
        }
    }

    /**
     * A null path removes the key, so couplePhotoPath reads back as null.
     */
    suspend fun updateCouplePhoto(path: String?) {
        dataStore.edit { prefs ->
            if (path != null) {
                prefs[Keys.COUPLE_PHOTO_PATH] = path
            } else {
                prefs.remove(Keys.COUPLE_PHOTO_PATH)
            }
        }
    }

    /**
     * Only sets the flag to true. Here, it is cleared only by saveCoupleProfile with a profile
     * whose couplePhotoHintDismissed is false.
     */
    suspend fun dismissCouplePhotoHint() {
        dataStore.edit { prefs ->
            prefs[Keys.COUPLE_PHOTO_HINT_DISMISSED] = true
        }
    }

    /**
     * Both names are written in one edit, and the other profile fields are left untouched.
     */
    suspend fun updateNames(userName: String, partnerName: String) {
        dataStore.edit { prefs ->
            prefs[Keys.USER_NAME] = userName
            prefs[Keys.PARTNER_NAME] = partnerName
        }
    }
}
