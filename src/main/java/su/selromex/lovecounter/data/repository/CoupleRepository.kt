/*
 * Passes profile and settings reads and writes straight through to one SettingsDataStore. Its two
 * flows are exposed unchanged, and each suspend update call is forwarded with its arguments as
 * given.
 */
package su.selromex.lovecounter.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import su.selromex.lovecounter.data.datastore.SettingsDataStore
import su.selromex.lovecounter.data.model.AppSettings
import su.selromex.lovecounter.data.model.CoupleProfile

class CoupleRepository(
    private val settingsDataStore: SettingsDataStore
) {
    
    /**
     * This is the same flow object the data store holds, so collectors see whatever that store
     * emits.
     */
    val coupleProfile: Flow<CoupleProfile> = settingsDataStore.coupleProfile
    
    val appSettings: Flow<AppSettings> = settingsDataStore.appSettings
    
    suspend fun saveCoupleProfile(profile: CoupleProfile) {
        settingsDataStore.saveCoupleProfile(profile)
    }

    suspend fun saveAppSettings(settings: AppSettings) {
        settingsDataStore.saveAppSettings(settings)
    }
    
    /**
     * The isUser flag and a possibly null path are forwarded untouched; what a null path does is
     * decided by the data store.
     */
    suspend fun updatePhoto(isUser: Boolean, path: String?) {
        settingsDataStore.updatePhoto(isUser, path)
    }
    
    suspend fun updateNames(userName: String, partnerName: String) {
        settingsDataStore.updateNames(userName, partnerName)
    }
    
    suspend fun updateStartDate(date: LocalDate) {
        settingsDataStore.updateStartDate(date)
    }
    
    suspend fun updateStartTime(time: LocalTime) {
        settingsDataStore.updateStartTime(time)
    }
    
    suspend fun updateCouplePhoto(path: String?) {
        settingsDataStore.updateCouplePhoto(path)
    }
    
    suspend fun dismissCouplePhotoHint() {
        settingsDataStore.dismissCouplePhotoHint()
    }
}
