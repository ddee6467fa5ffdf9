package su.selromex.lovecounter

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import su.selromex.lovecounter.di.AppDependencies

/**
 * AppDependencies keeps one DataStore for the whole test run (as in one process), so each test
 * starts from an empty store: a fresh install.
 */
fun resetAppData() = runBlocking {
    AppDependencies.settingsDataStore.dataStore.edit { it.clear() }
}

/**
 * Robolectric creates the manifest's content providers only when a resolver first asks for one, so
 * the Compose-resources context provider, which the app reads its texts through, is set up here as
 * the system does when the process starts.
 */
fun setUpComposeResources() {
    Robolectric.setupContentProvider(
        AndroidContextProvider::class.java,
        "su.selromex.lovecounter.resources.AndroidContextProvider",
    )
}

fun launchApp(): ActivityScenario<MainActivity> {
    setUpComposeResources()
    return ActivityScenario.launch(MainActivity::class.java)
}
