package su.selromex.lovecounter

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import su.selromex.lovecounter.di.AppDependencies

/**
 * AppDependencies keeps one DataStore for the whole test run (as in one process), so each test
 * starts from an empty store: a fresh install.
 */
fun resetAppData() = runBlocking {
    AppDependencies.settingsDataStore.dataStore.edit { it.clear() }
}
