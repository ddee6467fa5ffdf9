/*
 * Holds lazily built singletons that share one preferences DataStore: the settings store, a
 * profile repository built on it, and an event repository that receives the same DataStore
 * directly.
 */
package su.selromex.lovecounter.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import su.selromex.lovecounter.createDataStore
import su.selromex.lovecounter.data.datastore.SettingsDataStore
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository

object AppDependencies {
    private val dataStore: DataStore<Preferences> by lazy { createDataStore() }
    
    val settingsDataStore by lazy { SettingsDataStore(dataStore) }
    val coupleRepository by lazy { CoupleRepository(settingsDataStore) }
    
    val eventRepository by lazy { EventRepository(dataStore) }
}
