/*
 * Hosts the app's Compose UI in one activity. The saved language is read synchronously while the
 * base context is attached, so resources resolve in that language from the first frame. onCreate
 * then migrates old data, reads the profile once to choose the start screen, and keeps collecting
 * settings for theme, date format and language. When the collected language differs from the one
 * the context was built with, the activity recreates itself and attachBaseContext reads the new
 * value. Placed widgets are refreshed each time the activity stops.
 */
package su.selromex.lovecounter

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.migration.DataMigration
import su.selromex.lovecounter.navigation.NavGraph
import su.selromex.lovecounter.navigation.Routes
import su.selromex.lovecounter.ui.theme.LoveCounterTheme
import su.selromex.lovecounter.util.LocaleHelper
import su.selromex.lovecounter.widget.WidgetUpdater

class MainActivity : AppCompatActivity() {

    /** The saved language this activity's texts were built in. */
    private lateinit var language: AppLanguage

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext cannot suspend and must know the language before super is called, so
        // runBlocking waits here for the first settings value.
        language = runBlocking { AppDependencies.coupleRepository.appSettings.first() }.language
        super.attachBaseContext(LocaleHelper.getLocalizedContext(newBase, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            // The old database is moved into DataStore before the profile is read, and the start
            // destination is taken from that first profile.
            val startProfile by produceState<CoupleProfile?>(null) {
                DataMigration.migrateIfNeeded(applicationContext, AppDependencies.settingsDataStore.dataStore)
                value = AppDependencies.coupleRepository.coupleProfile.first()
            }
            val settings by AppDependencies.coupleRepository.appSettings
                .collectAsState(initial = null)
            // Nothing is drawn until both the migrated profile and the first settings value
            // arrive. The profile is read only once, so completing onboarding later does not
            // change the start destination.
            val profile = startProfile ?: return@setContent
            val appSettings = settings ?: return@setContent

            // Keyed on the language, so this runs only when that setting changes. After recreate,
            // attachBaseContext stores the same value in the field, the two match, and no further
            // recreate follows.
            LaunchedEffect(appSettings.language) {
                setAppLocale(appSettings.language)
                // A language changed on a settings screen applies at once: the activity is built
                // again in it.
                if (appSettings.language != language) recreate()
            }

            LoveCounterTheme(appSettings.themeMode) {
                NavGraph(
                    navController = rememberNavController(),
                    coupleRepository = AppDependencies.coupleRepository,
                    eventRepository = AppDependencies.eventRepository,
                    startDestination = if (profile.onboardingCompleted) Routes.HOME else Routes.ONBOARDING,
                    dateFormat = appSettings.dateFormat,
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Placed widgets show what was just changed once the app goes to the background.
        lifecycleScope.launch { WidgetUpdater.updateAll(applicationContext) }
    }
}
