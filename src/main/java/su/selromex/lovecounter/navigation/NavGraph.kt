/*
 * Builds the app's navigation host. It maps each route to a screen and turns the screens'
 * callbacks into navigation calls. The repositories passed in go to view models that `viewModel`
 * creates per destination, so each back stack entry keeps its own instance. Onboarding gets a
 * remembered formatter lambda, while the other screens get the raw date pattern. The onboarding
 * and reset paths use inclusive `popUpTo` to swap between the onboarding and home flows without
 * leaving the old flow on the back stack.
 */
package su.selromex.lovecounter.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlinx.datetime.LocalDate
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository
import su.selromex.lovecounter.ui.events.EventEditScreen
import su.selromex.lovecounter.ui.events.EventListScreen
import su.selromex.lovecounter.ui.events.EventsViewModel
import su.selromex.lovecounter.ui.home.HomeScreen
import su.selromex.lovecounter.ui.home.HomeViewModel
import su.selromex.lovecounter.ui.onboarding.OnboardingScreen
import su.selromex.lovecounter.ui.onboarding.OnboardingViewModel
import su.selromex.lovecounter.ui.settings.SettingsScreen
import su.selromex.lovecounter.ui.settings.SettingsViewModel
import su.selromex.lovecounter.util.DateFormatHelper

/**
 * `startDestination` is chosen by the caller and should equal one of the route strings registered
 * below.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    coupleRepository: CoupleRepository,
    eventRepository: EventRepository,
    startDestination: String,
    dateFormat: DateFormatPattern
) {
    // Kept stable across recompositions until the date format changes
    val formatDate = remember(dateFormat) { { date: LocalDate -> DateFormatHelper.format(date, dateFormat) } }

    NavHost(navController, startDestination = startDestination) {
        composable(Routes.ONBOARDING) {
            val vm = viewModel { OnboardingViewModel(coupleRepository, eventRepository) }
            OnboardingScreen(vm, formatDate) {
                navController.navigate(Routes.HOME) {
                    // Removing onboarding itself from the stack means pressing Back on home leaves
                    // the app instead of reopening onboarding.
                    popUpTo(Routes.ONBOARDING) { inclusive = true }
                }
            }
        }
        composable(Routes.HOME) {
            val vm = viewModel { HomeViewModel(coupleRepository, eventRepository) }
            HomeScreen(
                viewModel = vm,
                dateFormat = dateFormat,
                onNavigateToSettings = { navController.navigate(Routes.SETTINGS) },
                onNavigateToEvents = { navController.navigate(Routes.EVENTS) },
                onNavigateToAddEvent = { navController.navigate(Routes.EVENT_ADD) },
                onNavigateToEditEvent = { eventId -> navController.navigate("${Routes.EVENT_EDIT}/$eventId") },
            )
        }
        composable(Routes.SETTINGS) {
            val vm = viewModel { SettingsViewModel(coupleRepository, eventRepository) }
            SettingsScreen(
                vm = vm,
                onBack = { navController.popBackStack() },
                onReset = {
                    navController.navigate(Routes.ONBOARDING) {
                        // Popping up to and including home also clears settings above it, so
                        // onboarding becomes the only screen left and Back cannot return to
                        // pre-reset screens.
                        popUpTo(Routes.HOME) { inclusive = true }
                    }
                },
            )
        }
        composable(Routes.EVENTS) {
            val vm = viewModel { EventsViewModel(eventRepository) }
            EventListScreen(
                vm = vm,
                dateFormat = dateFormat,
                onBack = { navController.popBackStack() },
                onAddEvent = { navController.navigate(Routes.EVENT_ADD) },
                onEditEvent = { eventId -> navController.navigate("${Routes.EVENT_EDIT}/$eventId") },
            )
        }
        composable(Routes.EVENT_ADD) {
            // This is a distinct `EventsViewModel` instance from the list screen's, because each
            // back stack entry owns its own view model.
            val vm = viewModel { EventsViewModel(eventRepository) }
            EventEditScreen(
                vm = vm,
                eventId = null,
                dateFormat = dateFormat,
                onBack = { navController.popBackStack() },
            )
        }
        // A path such as `"${Routes.EVENT_EDIT}/42"` matches this template and yields `eventId` 42
        // as a Long.
        composable(
            route = "${Routes.EVENT_EDIT}/{eventId}",
            arguments = listOf(navArgument("eventId") { type = NavType.LongType }),
        ) { backStackEntry ->
            val eventId = backStackEntry.arguments?.getLong("eventId") ?: 0L
            val vm = viewModel { EventsViewModel(eventRepository) }
            EventEditScreen(
                vm = vm,
                eventId = eventId,
                dateFormat = dateFormat,
                onBack = { navController.popBackStack() },
            )
        }
    }
}
