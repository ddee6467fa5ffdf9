package su.selromex.lovecounter

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.di.AppDependencies
import su.selromex.lovecounter.migration.writeOldDatabase
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.love_story_title
import su.selromex.lovecounter.resources.onboarding_welcome

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun freshInstallOpensOnboarding() {
        resetAppData()
        launchApp().use {
            val welcome = runBlocking { getString(Res.string.onboarding_welcome) }
            rule.waitUntilAtLeastOneExists(hasText(welcome), 5_000)
        }
    }

    @Test
    fun completedProfileOpensHomeWithOldDatabaseMoved() {
        resetAppData()
        writeOldDatabase(
            ApplicationProvider.getApplicationContext(),
            arrayOf(1, "Wedding", "2021-08-14", null, "WEDDING", 1, 0, 0, 1, 0),
        )
        runBlocking {
            AppDependencies.coupleRepository.saveCoupleProfile(
                CoupleProfile("Anna", "Ivan", LocalDate(2020, 5, 1), onboardingCompleted = true)
            )
        }
        launchApp().use {
            val title = runBlocking { getString(Res.string.love_story_title) }
            rule.waitUntilAtLeastOneExists(hasText(title), 5_000)
            rule.waitUntilAtLeastOneExists(hasText("Wedding", substring = true), 5_000)
        }
    }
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
