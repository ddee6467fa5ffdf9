/*
 * Lists events in two sections, upcoming and past, from the view model's eventListState, with a
 * button to add an event and a tap on any card to edit it. Upcoming entries already arrive as
 * NextEventInfo. Past ones arrive as plain events and are wrapped here with their distance from
 * today, so both sections share EventSection and EventCard. The empty message appears only when
 * both lists are empty, and each section hides itself when its own list is empty.
 */
package su.selromex.lovecounter.ui.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.DateFormatPattern
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.domain.EventCalculator
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.add_event
import su.selromex.lovecounter.resources.back
import su.selromex.lovecounter.resources.events_title
import su.selromex.lovecounter.resources.no_events
import su.selromex.lovecounter.resources.past
import su.selromex.lovecounter.resources.upcoming
import su.selromex.lovecounter.ui.components.EventCard
import su.selromex.lovecounter.util.DateFormatHelper

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventListScreen(
    vm: EventsViewModel,
    dateFormat: DateFormatPattern,
    onBack: () -> Unit,
    onAddEvent: () -> Unit,
    onEditEvent: (Long) -> Unit,
) {
    val state by vm.eventListState.collectAsState()
    // Remembered per pattern, so the same lambda is handed to every card until the date format
    // changes.
    val dateFormatter = remember(dateFormat) {
        { d: LocalDate -> DateFormatHelper.format(d, dateFormat) }
    }
    // Past entries are plain events: they are shown as cards whose day count is negative ("ago").
    val today = EventCalculator.today()
    // The mapping is rebuilt on each recomposition from today's date. An event dated 10 days
    // before today gives daysUntil -10. nextDate is the event's own date, and progressPercent is
    // fixed at 1f for every past entry.
    val past = state.pastEvents.map { event ->
        NextEventInfo(
            event = event,
            nextDate = event.date,
            daysRemaining = today.daysUntil(event.date).toLong(),
            progressPercent = 1f,
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(Res.string.events_title),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(Res.string.back)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onAddEvent,
                containerColor = MaterialTheme.colorScheme.primary
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = stringResource(Res.string.add_event)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Checks the mapped past list. When this message shows, both sections below return
            // early, leaving only the message and the bottom spacer.
            if (state.upcomingEvents.isEmpty() && past.isEmpty()) {
                Text(
                    text = stringResource(Res.string.no_events),
                    modifier = Modifier.padding(vertical = 32.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Upcoming comes first. Each card reports its event's id to onEditEvent, which opens
            // the editor for it.
            EventSection(stringResource(Res.string.upcoming), state.upcomingEvents, dateFormatter, onEditEvent)
            EventSection(stringResource(Res.string.past), past, dateFormatter, onEditEvent)

            // Bottom spacer, so the last card is not hidden under the add button
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * A header and its cards; nothing at all when the list is empty.
 */
@Composable
private fun EventSection(
    title: String,
    events: List<NextEventInfo>,
    dateFormatter: (LocalDate) -> String,
    onEditEvent: (Long) -> Unit,
) {
    if (events.isEmpty()) return
    // The spacer sits above the header, so it separates this section from whatever comes before
    // it.
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        style = MaterialTheme.typography.titleMedium
    )
    // Start alignment overrides the screen column's centring for the cards.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Cards keep the list's order. The date shown is nextDate, which for past entries is the
        // event's own date.
        events.forEach { eventInfo ->
            EventCard(
                eventInfo = eventInfo,
                dateText = dateFormatter(eventInfo.nextDate),
                onClick = { onEditEvent(eventInfo.event.id) }
            )
        }
    }
}
