package su.selromex.lovecounter

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
