/*
 * Builds the home screen state by combining the couple profile flow with the events flow,
 * recomputing the day count, period, upcoming list and past list on every emission of either
 * source. The result goes into a state flow the UI observes, and each new state is also mirrored
 * to the widget through syncWidgetData. The mutating methods only write to the repositories or
 * delete files; they never set the state themselves, so their changes reach the screen through the
 * same combine pipeline.
 */
package su.selromex.lovecounter.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.repository.CoupleRepository
import su.selromex.lovecounter.data.repository.EventRepository
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.deleteFile
import su.selromex.lovecounter.syncWidgetData

/**
 * Fixed id that marks the synthetic relationship-start entry added to the past events; nothing in
 * this class saves an event with it.
 */
const val RELATIONSHIP_START_ID = -999999L

class HomeViewModel(
    private val coupleRepository: CoupleRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * Starts as HomeState(), whose isLoading is true, until the combine below produces its first
     * value.
     */
    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then reruns the lambda whenever
            // either emits, always with the latest value of each.
            combine(
                coupleRepository.coupleProfile,
                eventRepository.allEvents
            ) { profile, allEvents ->
                val today = EventCalculator.today()
                val isSingle = profile.isSingleMode
                // Until onboarding is completed the count is forced to 0; unlike the period on the
                // next step, single mode still counts from relationshipStartDate.
                val daysTogether = if (profile.onboardingCompleted) EventCalculator.daysTogether(profile.relationshipStartDate, today) else 0L
                val periodTogether = if (profile.onboardingCompleted && !isSingle) {
                    EventCalculator.periodTogether(profile.relationshipStartDate, today)
                } else {
                    DatePeriod()
                }

                // Single mode skips all event work, so the lists are empty and nextEvent is null,
                // which also leaves the widget without a next event.
                if (isSingle) {
                    HomeState(
                        profile = profile,
                        daysTogether = daysTogether,
                        periodTogether = periodTogether,
                        nextEvent = null,
                        upcomingEvents = emptyList(),
                        pastEvents = emptyList(),
                        isLoading = false,
                        isSingleMode = true,
                        singleCountFromBirthday = profile.singleCountFromBirthday
                    )
                } else {
                    val upcomingRegular = EventCalculator.getUpcomingEvents(allEvents, today)

                    // Add milestones to upcoming events
                    val nextMilestone = if (profile.onboardingCompleted) {
                        EventCalculator.getUpcomingMilestone(profile.relationshipStartDate, today)
                    } else null

                    // The milestone is merged in and the whole list is sorted again by days
                    // remaining, so a milestone 5 days away comes before a birthday 12 days away;
                    // nextEvent is the head of this merged list.
                    val combinedUpcoming = if (nextMilestone != null) {
                        (upcomingRegular + nextMilestone).sortedBy { it.daysRemaining }
                    } else upcomingRegular

                    val nextEvent = combinedUpcoming.firstOrNull()

                    // Only the first 20 past milestones are kept, in the order getPastMilestones
                    // returns them, before they are merged with the other past entries.
                    val pastMilestones = if (profile.onboardingCompleted) {
                        EventCalculator.getPastMilestones(profile.relationshipStartDate, today).take(20)
                    } else emptyList()

                    // Each event yields at most one past entry: recurring events use their
                    // previous occurrence, one-off events their own date if it is before today,
                    // and everything else is dropped by mapNotNull.
                    val pastRegular = allEvents.mapNotNull { event ->
                        val eventDate = if (event.isRecurring) {
                            EventCalculator.getPreviousOccurrence(event, today)
                        } else if (event.date < today) {
                            event.date
                        } else null
                        // The takeIf checks that the date is strictly before today, which also
                        // covers the recurring branch. daysRemaining comes out negative here: a
                        // date 3 days ago gives -3.
                        eventDate?.takeIf { it < today }?.let { date ->
                            val years = if (event.eventType == EventType.ANNIVERSARY) {
                                // Only anniversaries get a year count, computed for the past date
                                // itself; all other types keep 0.
                                EventCalculator.getAnniversaryYear(event, date)
                            } else 0
                            // Past entries always carry full progress, 1f.
                            NextEventInfo(
                                event = event,
                                nextDate = date,
                                daysRemaining = today.daysUntil(date).toLong(),
                                progressPercent = 1f,
                                anniversaryYear = years
                            )
                        }
                    }

                    // Add relationship start as a past event (event type)
                    val relationshipStart = if (profile.onboardingCompleted && profile.relationshipStartDate < today) {
                        // Synthetic anniversary entry for the start date, added only when
                        // onboarding is completed and the date lies strictly before today; it has
                        // an empty title and is flagged as default.
                        NextEventInfo(
                            event = LoveEvent(
                                id = RELATIONSHIP_START_ID,
                                title = "",
                                date = profile.relationshipStartDate,
                                eventType = EventType.ANNIVERSARY,
                                isRecurring = false,
                                isDefault = true
                            ),
                            nextDate = profile.relationshipStartDate,
                            daysRemaining = today.daysUntil(profile.relationshipStartDate).toLong(),
                            progressPercent = 1f
                        )
                    } else null

                    // Regular events, milestones and the start entry are merged, newest first, and
                    // capped at 20; with 15 past events, 20 milestones and the start entry, only
                    // the 20 most recent of those 36 remain.
                    val allPast = (pastRegular + pastMilestones + listOfNotNull(relationshipStart))
                        .sortedByDescending { it.nextDate }.take(20)

                    // Upcoming is cut to 10 entries here, after nextEvent was already taken from
                    // the full merged list.
                    HomeState(
                        profile = profile,
                        daysTogether = daysTogether,
                        periodTogether = periodTogether,
                        nextEvent = nextEvent,
                        upcomingEvents = combinedUpcoming.take(10),
                        pastEvents = allPast,
                        isLoading = false,
                        isSingleMode = false,
                        singleCountFromBirthday = false
                    )
                }
            }.collect { newState ->
                _state.value = newState
                if (!newState.isLoading) {
                    // The widget gets the day count both as a number and as its decimal string;
                    // all next-event fields are null when there is no next event, as in single
                    // mode.
                    syncWidgetData(
                        userName = newState.profile.userName,
                        partnerName = newState.profile.partnerName,
                        daysTogether = newState.daysTogether,
                        daysLabel = newState.daysTogether.toString(),
                        nextEventTitle = newState.nextEvent?.event?.title,
                        nextEventDaysRemaining = newState.nextEvent?.daysRemaining,
                        nextEventProgress = newState.nextEvent?.progressPercent,
                        nextEventDate = newState.nextEvent?.nextDate?.toString(),
                        userPhotoPath = newState.profile.userPhotoPath,
                        partnerPhotoPath = newState.profile.partnerPhotoPath,
                        isSingleMode = newState.isSingleMode,
                        singleCountFromBirthday = newState.singleCountFromBirthday
                    )
                }
            }
        }
    }

    fun updatePhoto(filePath: String, isUser: Boolean) {
        viewModelScope.launch {
            // The old path is read from the latest emitted state, not from the repository, and
            // that file is deleted before the new path is saved; a null path skips the deletion.
            val oldPath = if (isUser) _state.value.profile.userPhotoPath
            else _state.value.profile.partnerPhotoPath
            oldPath?.let { deleteFile(it) }
            coupleRepository.updatePhoto(isUser, filePath)
        }
    }

    fun updateCouplePhoto(filePath: String) {
        viewModelScope.launch {
            // Same order as updatePhoto: the couple photo file named in the current state is
            // deleted first, then the new path is stored.
            _state.value.profile.couplePhotoPath?.let { deleteFile(it) }
            coupleRepository.updateCouplePhoto(filePath)
        }
    }

    fun dismissCouplePhotoHint() {
        viewModelScope.launch {
            coupleRepository.dismissCouplePhotoHint()
        }
    }

    fun updateStartDate(date: LocalDate) {
        viewModelScope.launch {
            // first() takes a single snapshot of the profile flow instead of collecting it, and
            // copy keeps every other field unchanged.
            val profile = coupleRepository.coupleProfile.first()
            coupleRepository.saveCoupleProfile(
                profile.copy(relationshipStartDate = date)
            )
            // Update the default anniversary event too
            val events = eventRepository.allEvents.first()
            // Every default anniversary event is moved to the new date, while non-default
            // anniversaries keep theirs. The profile is saved before the events, so the combine
            // can emit the new start date before these updates land.
            events.filter { it.eventType == EventType.ANNIVERSARY && it.isDefault }.forEach { event ->
                eventRepository.updateEvent(event.copy(date = date))
            }
        }
    }

    fun updateEventDate(eventId: Long, date: LocalDate) {
        viewModelScope.launch {
            // An unknown id makes this a no-op; otherwise the event keeps every field except its
            // date.
            val event = eventRepository.getEventById(eventId) ?: return@launch
            eventRepository.updateEvent(event.copy(date = date))
        }
    }
}
