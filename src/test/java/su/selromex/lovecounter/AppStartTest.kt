/*
 * Starts the app under Robolectric from two prepared stores and waits up to five seconds for
 * expected text. Each test first wipes the shared store with resetAppData. The second test also
 * writes an old database row and a completed profile before launching.
 */
package su.selromex.lovecounter

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.migration.writeOldDatabase

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun freshInstallOpensOnboarding() {
        resetAppData()
        launchApp().use {
            // Russian is the default language, whatever the device's.
            rule.waitUntilAtLeastOneExists(hasText("Добро пожаловать!"), 5_000)
        }
    }

    @Test
    fun completedProfileOpensHomeWithOldDatabaseMoved() {
        resetAppData()
        // One row in the old database; its title "Wedding" must then show on the home screen.
        writeOldDatabase(
            ApplicationProvider.getApplicationContext(),
            arrayOf(1, "Wedding", "2021-08-14", null, "WEDDING", 1, 0, 0, 1, 0),
        )
        // runBlocking waits for the profile save to finish, so the activity starts with a
        // completed profile already stored.
        runBlocking {
            AppDependencies.coupleRepository.saveCoupleProfile(
                CoupleProfile("Anna", "Ivan", LocalDate(2020, 5, 1), onboardingCompleted = true)
            )
        }
        // use closes the scenario after the checks, so no activity outlives the test.
        launchApp().use {
            rule.waitUntilAtLeastOneExists(hasText("История любви"), 5_000)
            rule.waitUntilAtLeastOneExists(hasText("Wedding", substring = true), 5_000)
        }
    }
}
