/*
 * Draws the home screen from the state flow of HomeViewModel, with one layout for a single person
 * and one for a couple, chosen by isSingleMode. State is collected once at the top and read
 * everywhere below. Photo picks, date picks and hint dismissal go back to the view model, and
 * navigation goes out through the callbacks. Tapping an event card either opens one of two local
 * date-picker dialogs or navigates to the editor; each dialog reads editing fields that the tap
 * handler sets before it raises the dialog's flag. The next-event card scrolls the column to the
 * upcoming-events header, whose position is recorded when that header is laid out.
 */
package su.selromex.lovecounter.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.Gender
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.ui.components.loadImageFromPath
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.add_event
import su.selromex.lovecounter.resources.alive_since
import su.selromex.lovecounter.resources.alone_female
import su.selromex.lovecounter.resources.alone_male
import su.selromex.lovecounter.resources.cancel
import su.selromex.lovecounter.resources.couple_photo_hint
import su.selromex.lovecounter.resources.couple_photo_hint_desc
import su.selromex.lovecounter.resources.date_at_time
import su.selromex.lovecounter.resources.days_alive_plural
import su.selromex.lovecounter.resources.days_alone_plural
import su.selromex.lovecounter.resources.days_plural
import su.selromex.lovecounter.resources.event_in_days
import su.selromex.lovecounter.resources.events_title
import su.selromex.lovecounter.resources.forever_alone_title
import su.selromex.lovecounter.resources.love_story_title
import su.selromex.lovecounter.resources.milestone_days_title
import su.selromex.lovecounter.resources.months_plural
import su.selromex.lovecounter.resources.next_event
import su.selromex.lovecounter.resources.no_events
import su.selromex.lovecounter.resources.past_events
import su.selromex.lovecounter.resources.period_prefix
import su.selromex.lovecounter.resources.relationship_start_event
import su.selromex.lovecounter.resources.settings_title
import su.selromex.lovecounter.resources.single_since
import su.selromex.lovecounter.resources.single_since_female
import su.selromex.lovecounter.resources.today_event
import su.selromex.lovecounter.resources.together_since
import su.selromex.lovecounter.resources.upcoming_events
import su.selromex.lovecounter.resources.years_plural
import su.selromex.lovecounter.rememberImagePicker
import su.selromex.lovecounter.ui.components.DaysCounter
import su.selromex.lovecounter.ui.components.EventCard
import su.selromex.lovecounter.ui.components.HeartPhotoFrame
import su.selromex.lovecounter.ui.components.EventProgressIndicator
import su.selromex.lovecounter.ui.components.PlatformDatePickerDialog
import su.selromex.lovecounter.ui.components.eventDisplayTitle
import su.selromex.lovecounter.util.DateFormatHelper

/**
 * Event types whose cards open the inline birthday date picker instead of navigating. The tap
 * handler checks this set only after the anniversary/default branch, so a default event whose type
 * is in this set still opens the start-date picker.
 */
private val BIRTHDAY_TYPES = setOf(
    EventType.BIRTHDAY_USER, EventType.BIRTHDAY_PARTNER, EventType.BIRTHDAY
)

/**
 * Stateless apart from scroll position, dialog flags and the editing target; everything persistent
 * is read from viewModel.state and written back through the view model's update methods.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    dateFormat: DateFormatPattern,
    onNavigateToSettings: () -> Unit,
    onNavigateToEvents: () -> Unit,
    onNavigateToAddEvent: () -> Unit,
    onNavigateToEditEvent: (Long) -> Unit
) {
    // collectAsState recomposes the screen on every emission, so each read of state below sees the
    // latest snapshot.
    val state by viewModel.state.collectAsState()
    // Keyed on dateFormat, so the formatting lambda is rebuilt only when the pattern changes and
    // stays the same instance across other recompositions.
    val dateFormatter = remember(dateFormat) {
        { d: LocalDate -> DateFormatHelper.format(d, dateFormat) }
    }

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Y offset in pixels of the upcoming-events header inside the scrolling column. It stays 0
    // until that header has been laid out, so a tap on the next-event card before then scrolls to
    // the top.
    var upcomingEventsY by remember { mutableStateOf(0) }

    // Photo pickers
    val pickUserPhoto = rememberImagePicker { path ->
        viewModel.updatePhoto(path, true)
    }
    // The false flag tells updatePhoto to store the partner photo; the user picker above passes
    // true for the same method.
    val pickPartnerPhoto = rememberImagePicker { path ->
        viewModel.updatePhoto(path, false)
    }
    // The couple photo has its own view-model method and no user/partner flag.
    val pickCouplePhoto = rememberImagePicker { path ->
        viewModel.updateCouplePhoto(path)
    }

    // State for start date picker
    var showStartDatePicker by remember { mutableStateOf(false) }
    // Raised only by the birthday branch of onEventClick, after editingEventId and
    // editingEventDate are set, so the dialog always opens with its target already chosen.
    var showBirthdayPicker by remember { mutableStateOf(false) }
    // Id of the birthday event being edited. It is read only by the birthday dialog's callback,
    // and 0L is only its value before any birthday card is tapped.
    var editingEventId by remember { mutableStateOf(0L) }
    // Initial date for whichever dialog opens. Both branches that raise a dialog flag overwrite it
    // first, so today's date is only a starting value.
    var editingEventDate by remember { mutableStateOf(EventCalculator.today()) }

    // Every mode-dependent branch below (top bar action, FAB, layout, period text, event sections)
    // keys off this one flag.
    val isSingle = state.isSingleMode

    // Tap on event card
    val onEventClick = remember(state, onNavigateToEditEvent) {
        { event: NextEventInfo ->
            when {
                // The handler is remembered with state as a key, so it is rebuilt on each emission
                // and reads the current profile start date. Milestone cards get no action. Branch
                // order matters: anniversary/default is tested before the birthday set.
                event.isMilestone -> {}
                // Anniversary and default events edit the relationship start date itself, so the
                // picker is seeded from the profile's start date rather than from the event's own
                // date.
                event.event.eventType == EventType.ANNIVERSARY || event.event.isDefault -> {
                    editingEventDate = state.profile.relationshipStartDate
                    showStartDatePicker = true
                }
                // Birthdays are edited inline. The id and date are stored so that the dialog's
                // callback can pass the id to updateEventDate.
                event.event.eventType in BIRTHDAY_TYPES -> {
                    editingEventId = event.event.id
                    editingEventDate = event.event.date
                    showBirthdayPicker = true
                }
                else -> onNavigateToEditEvent(event.event.id)
            }
        }
    }

    // The settings action is always present; the events action and the add button exist only in
    // couple mode.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (isSingle) stringResource(Res.string.forever_alone_title)
                              else stringResource(Res.string.love_story_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                actions = {
                    if (!isSingle) {
                        // Opens the event list; shown only when not single.
                        IconButton(onClick = onNavigateToEvents) {
                            Icon(
                                imageVector = Icons.Filled.Event,
                                contentDescription = stringResource(Res.string.events_title)
                            )
                        }
                    }
                    IconButton(onClick = onNavigateToSettings) {
                        Icon(
                            imageVector = Icons.Filled.Settings,
                            contentDescription = stringResource(Res.string.settings_title)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        },
        floatingActionButton = {
            if (!isSingle) {
                // Adds a new event; hidden in single mode, where event sections are not drawn.
                FloatingActionButton(
                    onClick = onNavigateToAddEvent,
                    containerColor = MaterialTheme.colorScheme.primary
                ) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = stringResource(Res.string.add_event)
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Three cases, checked in order. Single mode counting from birthday shows alive_since.
            // Other single mode shows the gendered single-since text. Couple mode shows
            // together_since. All three format profile.relationshipStartDate.
            val subtitle = when {
                isSingle && state.singleCountFromBirthday ->
                    stringResource(Res.string.alive_since, dateFormatter(state.profile.relationshipStartDate))
                isSingle ->
                    if (state.profile.userGender == Gender.FEMALE)
                        // Only Gender.FEMALE gets the separate string; every other value falls
                        // through to the generic single_since.
                        stringResource(Res.string.single_since_female, dateFormatter(state.profile.relationshipStartDate))
                    else
                        stringResource(Res.string.single_since, dateFormatter(state.profile.relationshipStartDate))
                else ->
                    stringResource(Res.string.together_since, dateFormatter(state.profile.relationshipStartDate))
            }
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Single mode shows one name and photo above the counter. Couple mode puts the counter
            // in a row between the two photos.
            if (isSingle) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = state.profile.userName,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    HeartPhotoFrame(
                        photoPath = state.profile.userPhotoPath,
                        onClick = { pickUserPhoto() }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // In birthday-count mode the plural resource alone is the label. Otherwise the
                // label is built by hand from the count, a plural day word and a gendered word.
                // For example, 5 days becomes "5 " + the days_alone plural for 5 + " " + the alone
                // word. The Long count is converted to Int for plural selection and as the format
                // argument.
                if (state.singleCountFromBirthday) {
                    DaysCounter(
                        days = state.daysTogether,
                        labelTogether = pluralStringResource(
                            Res.plurals.days_alive_plural, state.daysTogether.toInt(), state.daysTogether.toInt()
                        )
                    )
                } else {
                    // Chooses the plural form for the current day count; the number itself is
                    // added in the label string below.
                    val daysWord = pluralStringResource(
                        Res.plurals.days_alone_plural, state.daysTogether.toInt(), state.daysTogether.toInt()
                    )
                    // Same gender rule as the subtitle: FEMALE picks alone_female, anything else
                    // alone_male.
                    val aloneWord = if (state.profile.userGender == Gender.FEMALE)
                        stringResource(Res.string.alone_female) else stringResource(Res.string.alone_male)
                    DaysCounter(
                        days = state.daysTogether,
                        labelTogether = "${state.daysTogether} $daysWord $aloneWord"
                    )
                }
            } else {
                // The two photo columns size to their content, and the weighted counter takes the
                // remaining width between them.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = state.profile.userName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        HeartPhotoFrame(
                            photoPath = state.profile.userPhotoPath,
                            onClick = { pickUserPhoto() }
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) lets the counter stretch or shrink with the screen while the side
                    // columns keep their own size.
                    DaysCounter(
                        days = state.daysTogether,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = state.profile.partnerName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        HeartPhotoFrame(
                            photoPath = state.profile.partnerPhotoPath,
                            onClick = { pickPartnerPhoto() }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Years/months/days breakdown
            if (!isSingle && state.daysTogether >= 32) {
                // Shown only in couple mode and only from 32 days together. The prefix is joined
                // to periodText with no separator, so any spacing has to come from the prefix
                // resource.
                val prefix = stringResource(Res.string.period_prefix)
                Text(
                    text = prefix + periodText(state),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Next event, couple photo and both event lists exist only in couple mode.
            if (!isSingle) {
                // Next upcoming event
                val nextEvent = state.nextEvent
                if (nextEvent != null) {
                    // For milestones the event title carries the day count as text; toLongOrNull
                    // turns a title of "1000" into 1000 for milestone_days_title, and a
                    // non-numeric title shows as 0.
                    val eventName = if (nextEvent.isMilestone) {
                        stringResource(Res.string.milestone_days_title, nextEvent.event.title.toLongOrNull() ?: 0L)
                    } else {
                        eventDisplayTitle(nextEvent)
                    }
                    // A daysRemaining of 0 shows the today text. Any other value is wrapped in
                    // event_in_days around the days plural, e.g. 3 becomes event_in_days with the
                    // days_plural form for 3.
                    val remaining = when {
                        nextEvent.daysRemaining == 0L ->
                            stringResource(Res.string.today_event)
                        else ->
                            stringResource(
                                Res.string.event_in_days,
                                pluralStringResource(Res.plurals.days_plural, nextEvent.daysRemaining.toInt(), nextEvent.daysRemaining.toInt())
                            )
                    }

                    // animateScrollTo is a suspend call, so the tap launches it in the
                    // composition's coroutine scope; the target is the last recorded header
                    // offset.
                    Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            coroutineScope.launch {
                                scrollState.animateScrollTo(upcomingEventsY)
                            }
                        },
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                    )
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = stringResource(Res.string.next_event),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // Progress, name and remaining text are computed above; the indicator
                            // also gets the raw day count.
                            EventProgressIndicator(
                                progress = nextEvent.progressPercent,
                                eventName = eventName,
                                daysRemaining = nextEvent.daysRemaining,
                                remainingText = remaining
                            )
                            // The event's next occurrence is shown under the indicator, in the
                            // user's chosen date format.
                            Text(
                                text = dateFormatter(nextEvent.nextDate),
                                modifier = Modifier.padding(top = 4.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Couple photo
                val couplePhotoPath = state.profile.couplePhotoPath
                // produceState starts at null and loads the bitmap outside composition. It is
                // keyed on the path, so choosing a new photo restarts the load. Nothing is drawn
                // while the value is null, including when loading yields null.
                if (couplePhotoPath != null) {
                    val coupleImage by produceState<ImageBitmap?>(null, couplePhotoPath) {
                        value = loadImageFromPath(couplePhotoPath)
                    }
                    // Tapping the photo opens the picker again so the couple photo can be
                    // replaced.
                    coupleImage?.let { bmp ->
                        Image(
                            bitmap = bmp,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 250.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .clickable { pickCouplePhoto() },
                            contentScale = ContentScale.Crop
                        )
                    }
                } else if (!state.profile.couplePhotoHintDismissed) {
                    // The hint card appears only while no couple photo is set and the user has not
                    // dismissed it; dismissal is stored in the profile through the view model.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer
                        )
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { pickCouplePhoto() }
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Filled.AddPhotoAlternate,
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = stringResource(Res.string.couple_photo_hint),
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text(
                                    text = stringResource(Res.string.couple_photo_hint_desc),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            // The close button dismisses only the hint; the rest of the row still
                            // opens the picker.
                            IconButton(onClick = { viewModel.dismissCouplePhotoHint() }) {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = stringResource(Res.string.cancel),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Upcoming events section
                if (state.upcomingEvents.isNotEmpty()) {
                    // positionInParent gives the header's y within the scrolling column's content.
                    // That is the same coordinate space as the scroll offset, so the stored value
                    // can be passed straight to animateScrollTo. It is updated on every layout
                    // pass.
                    Text(
                        text = stringResource(Res.string.upcoming_events),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                            .onGloballyPositioned { upcomingEventsY = it.positionInParent().y.toInt() },
                        style = MaterialTheme.typography.titleMedium
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only milestones get an override title (the numeric title turned into the
                        // milestone string); null lets EventCard pick its own title.
                        state.upcomingEvents.forEach { eventInfo ->
                            val eventTitle = if (eventInfo.isMilestone) {
                                stringResource(
                                    Res.string.milestone_days_title,
                                    eventInfo.event.title.toLongOrNull() ?: 0L
                                )
                            } else null
                            EventCard(
                                eventInfo = eventInfo,
                                dateText = dateFormatter(eventInfo.nextDate),
                                onClick = { onEventClick(eventInfo) },
                                overrideTitle = eventTitle
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(Res.string.no_events),
                        modifier = Modifier.padding(vertical = 32.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }

                // Past events section
                if (state.pastEvents.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(Res.string.past_events),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        state.pastEvents.forEach { eventInfo ->
                            // RELATIONSHIP_START_ID marks the relationship start entry
                            val eventTitle = when {
                                eventInfo.isMilestone -> stringResource(
                                    Res.string.milestone_days_title,
                                    eventInfo.event.title.toLongOrNull() ?: 0L
                                )
                                // The relationship start entry is recognised by its id and gets a
                                // fixed title instead of its stored one.
                                eventInfo.event.id == RELATIONSHIP_START_ID -> stringResource(Res.string.relationship_start_event)
                                else -> null
                            }
                            // For the relationship start entry, the profile's start time is
                            // appended when it is set. Otherwise this entry, like every other,
                            // shows only the formatted date.
                            val dateText = if (eventInfo.event.id == RELATIONSHIP_START_ID) {
                                val base = dateFormatter(eventInfo.nextDate)
                                val time = state.profile.relationshipStartTime
                                if (time != null) {
                                    // Hour and minute are zero-padded to two digits, so 9:05
                                    // becomes "09:05" before being placed into date_at_time.
                                    val timeStr = "${time.hour.toString().padStart(2, '0')}:${time.minute.toString().padStart(2, '0')}"
                                    stringResource(Res.string.date_at_time, base, timeStr)
                                } else base
                            } else dateFormatter(eventInfo.nextDate)
                            // Taps on past events go through the same handler as upcoming ones, so
                            // the same routing by event kind applies.
                            EventCard(
                                eventInfo = eventInfo,
                                dateText = dateText,
                                onClick = { onEventClick(eventInfo) },
                                overrideTitle = eventTitle
                            )
                        }
                    }
                }
            }

            // Bottom spacer
            Spacer(modifier = Modifier.height(80.dp))
        }
    }

    // Start date picker dialog
    if (showStartDatePicker) {
        // Choosing a date saves it as the relationship start and closes the dialog; dismissing
        // closes it without a change.
        PlatformDatePickerDialog(
            initialDate = editingEventDate,
            onDateSelected = { date ->
                viewModel.updateStartDate(date)
                showStartDatePicker = false
            },
            onDismiss = { showStartDatePicker = false }
        )
    }

    // Birthday date picker dialog
    if (showBirthdayPicker) {
        // Choosing a date updates the event stored in editingEventId, then closes the dialog.
        PlatformDatePickerDialog(
            initialDate = editingEventDate,
            onDateSelected = { date ->
                viewModel.updateEventDate(editingEventId, date)
                showBirthdayPicker = false
            },
            onDismiss = { showBirthdayPicker = false }
        )
    }
}

/**
 * Builds the years/months/days phrase from periodTogether, skipping zero parts and joining the
 * rest with single spaces. Days are added when nonzero, or when years and months are both zero, so
 * the result is never empty. For example, 1 year, 0 months, 3 days gives the years plural for 1
 * and the days plural for 3; 2 months, 0 days gives only the months plural.
 */
@Composable
private fun periodText(state: HomeState): String {
    val parts = mutableListOf<String>()
    val period = state.periodTogether
    if (period.years > 0) {
        parts.add(pluralStringResource(Res.plurals.years_plural, period.years, period.years))
    }
    if (period.months > 0) {
        parts.add(pluralStringResource(Res.plurals.months_plural, period.months, period.months))
    }
    // The isEmpty check fires only when years and months were both zero. In that case the days
    // part is added even at 0 days.
    if (period.days > 0 || parts.isEmpty()) {
        parts.add(pluralStringResource(Res.plurals.days_plural, period.days, period.days))
    }
    return parts.joinToString(" ")
}
