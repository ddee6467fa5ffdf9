/*
 * Tests OnboardingViewModel directly, without UI. Each test builds a view model over its own empty
 * Preferences DataStore file and calls its update and step methods. It reads state.value
 * synchronously, because the main dispatcher is replaced with Unconfined. Completion is awaited by
 * collecting state until isCompleted, and only then are the two repositories read. DataStore's
 * work runs in a shared IO scope that is cancelled after each test.
 */
package su.selromex.lovecounter.ui.onboarding

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import su.selromex.lovecounter.data.datastore.SettingsDataStore
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository
import su.selromex.lovecounter.domain.EventCalculator

// Robolectric only because DataStore's file writes read android.os.Build.
@RunWith(AndroidJUnit4::class)
class OnboardingStateTest {
    /**
     * TemporaryFolder deletes its directory after every test, so no DataStore file survives into
     * the next one.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * SupervisorJob keeps one failed DataStore job from cancelling the others in the scope.
     * tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Gives each DataStore a distinct file name. DataStore refuses two active instances on the
     * same file in one process.
     */
    private var stores = 0
    /**
     * Reassigned by every newVm call, so complete() reads the stores of the most recently built
     * view model.
     */
    private lateinit var couples: CoupleRepository
    private lateinit var events: EventRepository

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        // Cancelling the scope stops DataStore's pending work before the main dispatcher is
        // restored.
        scope.cancel()
        Dispatchers.resetMain()
    }

    /** A view model on its own empty DataStore file. */
    private fun newVm(): OnboardingViewModel {
        // The view model's two repositories share this one store: CoupleRepository through
        // SettingsDataStore, and EventRepository directly.
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(tmp.root, "s${stores++}.preferences_pb")
        }
        couples = CoupleRepository(SettingsDataStore(store))
        events = EventRepository(store)
        return OnboardingViewModel(couples, events)
    }

    private fun OnboardingViewModel.complete(): Pair<CoupleProfile, List<LoveEvent>> = runBlocking {
        // The argument becomes the anniversary event's title. The wait allows up to ten seconds
        // because saving goes through DataStore on the IO scope.
        completeOnboarding("Годовщина")
        withTimeout(10_000) { state.first { it.isCompleted } }
        couples.coupleProfile.first() to events.allEvents.first()
    }

    @Test
    fun coupleStepsNeedBothNamesAndStopAtTheFourth() {
        // A name of only spaces does not count. Step 0 needs the user's name and step 1 the
        // partner's. Three more nextStep calls from step 1 end at step 3, not 4, so stepping stops
        // at the fourth step. canProceed is true there even with no dates entered.
        val vm = newVm()
        assertFalse(vm.state.value.canProceed)
        vm.updateUserName("  ")
        assertFalse(vm.state.value.canProceed)
        vm.updateUserName("Анна")
        assertTrue(vm.state.value.canProceed)
        vm.nextStep()
        assertFalse(vm.state.value.canProceed)
        vm.updatePartnerName("Иван")
        assertTrue(vm.state.value.canProceed)
        repeat(3) { vm.nextStep() }
        assertEquals(3, vm.state.value.currentStep)
        assertTrue(vm.state.value.canProceed)
    }

    @Test
    fun singleStepsFollowTheChosenStart() {
        // enterSingleMode jumps to step 1 of 3, and step 1 needs an end date before proceeding.
        // Two previousStep calls from step 2 leave single mode altogether. The total then follows
        // the chosen start: 3 steps with an end date, and 2 with no relationship or with a
        // birthday alone.
        val vm = newVm()
        vm.updateUserName("Анна")
        vm.enterSingleMode()
        assertEquals(1, vm.state.value.currentStep)
        assertEquals(3, vm.state.value.totalSteps)
        assertFalse(vm.state.value.canProceed)
        vm.updateRelationshipEndDate(LocalDate(2023, 6, 1))
        vm.nextStep()
        // Step 2 asks for the birthday
        assertEquals(2, vm.state.value.currentStep)
        assertFalse(vm.state.value.canProceed)
        vm.previousStep()
        vm.previousStep()
        assertFalse(vm.state.value.isSingleMode)
        vm.enterSingleMode()
        vm.setNoRelationship()
        assertEquals(2, vm.state.value.totalSteps)
        assertTrue(vm.state.value.canProceed)
        // Going back leaves single mode clean
        vm.previousStep()
        assertFalse(vm.state.value.isSingleMode || vm.state.value.noRelationship)
        vm.enterSingleMode()
        vm.updateUserBirthday(LocalDate(1995, 5, 1))
        assertEquals(2, vm.state.value.totalSteps)
        assertTrue(vm.state.value.canProceed)
    }

    @Test
    fun coupleCompletionSavesProfileAnniversaryAndEnteredBirthdays() {
        // The user's name is given padded with spaces and is expected saved trimmed. Only the
        // user's birthday is entered, so no partner-birthday event exists. The user's birthday
        // event is titled with the trimmed name, and it is recurring but not default, unlike the
        // anniversary.
        val vm = newVm()
        vm.updateUserName(" Анна ")
        vm.updatePartnerName("Иван")
        vm.updateStartDate(LocalDate(2020, 2, 10))
        vm.updateUserBirthday(LocalDate(1995, 5, 1))
        val (profile, saved) = vm.complete()

        assertEquals("Анна", profile.userName)
        assertEquals("Иван", profile.partnerName)
        assertEquals(LocalDate(2020, 2, 10), profile.relationshipStartDate)
        assertTrue(profile.onboardingCompleted)
        assertFalse(profile.isSingleMode)
        val byType = saved.associateBy { it.eventType }
        assertEquals(setOf(EventType.ANNIVERSARY, EventType.BIRTHDAY_USER), byType.keys)
        val anniversary = byType.getValue(EventType.ANNIVERSARY)
        val birthday = byType.getValue(EventType.BIRTHDAY_USER)
        assertEquals("Годовщина", anniversary.title)
        assertEquals(LocalDate(2020, 2, 10), anniversary.date)
        assertTrue(anniversary.isDefault && anniversary.isRecurring)
        assertEquals("Анна", birthday.title)
        assertEquals(LocalDate(1995, 5, 1), birthday.date)
        assertTrue(birthday.isRecurring && !birthday.isDefault)
    }

    @Test
    fun singleCompletionCountsFromBirthdayEndDateOrToday() {
        // Builds a fresh view model per case, so each case saves to its own empty store.
        fun single(end: LocalDate?, birthday: LocalDate?, none: Boolean = false): Pair<CoupleProfile, List<LoveEvent>> {
            val vm = newVm()
            vm.updateUserName("Анна")
            vm.enterSingleMode()
            end?.let { vm.updateRelationshipEndDate(it) }
            birthday?.let { vm.updateUserBirthday(it) }
            if (none) vm.setNoRelationship()
            return vm.complete()
        }
        val end = LocalDate(2023, 6, 1)
        val birthday = LocalDate(1995, 5, 1)

        // With both an end date and a birthday, the birthday becomes the start,
        // singleCountFromBirthday is set and no events are saved.
        val (fromBirthday, noEvents) = single(end, birthday)
        assertEquals(birthday, fromBirthday.relationshipStartDate)
        assertTrue(fromBirthday.isSingleMode && fromBirthday.singleCountFromBirthday && fromBirthday.onboardingCompleted)
        assertEquals(emptyList<LoveEvent>(), noEvents)

        val fromEnd = single(end, null).first
        assertEquals(end, fromEnd.relationshipStartDate)
        assertFalse(fromEnd.singleCountFromBirthday)

        // With no relationship and neither date, the start falls back to EventCalculator.today().
        val fromToday = single(null, null, none = true).first
        assertEquals(EventCalculator.today(), fromToday.relationshipStartDate)
        assertTrue(fromToday.isSingleMode)
    }
}
