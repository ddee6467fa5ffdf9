/*
 * Runs SettingsDataStore against a real preferences DataStore in a temporary file, so each test
 * starts with no stored keys. Profiles and app settings are written through the store and read
 * back through its flows. storedKeys() and direct key reads check the raw preferences underneath:
 * enums are kept by name, and a null value removes its key rather than storing an empty one.
 */
package su.selromex.lovecounter.data.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.ThemeMode

@RunWith(AndroidJUnit4::class)
class SettingsDataStoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Lazy because the TemporaryFolder root exists only once the rule has run, after the test
     * instance is built.
     */
    private val dataStore by lazy {
        PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "love_settings.preferences_pb") }
    }
    private val store by lazy { SettingsDataStore(dataStore) }

    @After
    fun close() = scope.cancel()

    /**
     * Names of every key currently present in the file, read directly from DataStore rather than
     * through SettingsDataStore.
     */
    private suspend fun storedKeys() = dataStore.data.first().asMap().keys.map { it.name }.toSet()

    @Test
    fun profileRoundTripsAndANullTimeOrPathRemovesItsKey() = runBlocking {
        val full = CoupleProfile(
            "Anna", "Oleg", LocalDate(2019, 2, 14), LocalTime(18, 5), true, "/p/u.jpg", "/p/p.jpg",
            "/p/c.jpg", true, true, true, LocalDate(2018, 1, 2), LocalTime(7, 0), Gender.FEMALE, Gender.MALE,
        )
        store.saveCoupleProfile(full)
        assertEquals(full, store.coupleProfile.first())
        assertEquals("FEMALE", dataStore.data.first()[stringPreferencesKey("user_gender")])

        // Each single-field update drops one key; isUser = false targets the partner photo, as the
        // expected copy below shows.
        store.updateStartTime(null)
        store.updateCouplePhoto(null)
        store.updatePhoto(isUser = false, path = null)
        assertEquals(full.copy(relationshipStartTime = null, couplePhotoPath = null, partnerPhotoPath = null), store.coupleProfile.first())

        // Clearing the remaining optional fields and saving the whole profile must remove their
        // keys as well, not only the single-field updaters.
        val cleared = store.coupleProfile.first().copy(userPhotoPath = null, savedRelationshipStartDate = null, savedRelationshipStartTime = null)
        store.saveCoupleProfile(cleared)
        assertEquals(cleared, store.coupleProfile.first())
        val gone = setOf("couple_photo_path", "partner_photo_path", "user_photo_path", "saved_relationship_start_date", "saved_relationship_start_time")
        assertEquals(emptySet<String>(), storedKeys() intersect gone)
    }

    @Test
    fun appSettingsDefaultWhenMissingAndRoundTripByEnumName() = runBlocking {
        assertEquals(AppSettings(), store.appSettings.first())
        val settings = AppSettings(ThemeMode.DARK, ThemeMode.LIGHT, DateFormatPattern.MM_DD_YYYY, false, AppLanguage.EN)
        store.saveAppSettings(settings)
        assertEquals(settings, store.appSettings.first())
        val prefs = dataStore.data.first()
        assertEquals(
            listOf("DARK", "LIGHT", "MM_DD_YYYY", "EN"),
            listOf("theme_mode", "widget_theme", "date_format", "language").map { prefs[stringPreferencesKey(it)] },
        )
    }
}
