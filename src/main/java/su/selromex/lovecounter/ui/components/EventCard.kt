/*
 * Renders a clickable Material 3 card for one event from a NextEventInfo, showing an icon chosen
 * by event type, a title, a date string supplied by the caller and a localized day count.
 * EventCard takes its title from overrideTitle or, if that is null, from eventDisplayTitle. It
 * picks one of three day-count strings by the sign of daysRemaining and lays everything out in a
 * single row. eventDisplayTitle and eventDisplayTitleShort have identical branches, so they return
 * the same string for the same input. EventType.icon supplies the icon.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.NextEventInfo
import su.selromex.lovecounter.resources.Res
import su.selromex.lovecounter.resources.anniversary_years_together
import su.selromex.lovecounter.resources.birthday_full_title
import su.selromex.lovecounter.resources.days_ago_plural
import su.selromex.lovecounter.resources.days_plural
import su.selromex.lovecounter.resources.today_event
import kotlin.math.abs

/**
 * A card that shows the event icon, title, date and days remaining.
 */
@Composable
fun EventCard(
    eventInfo: NextEventInfo,
    dateText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overrideTitle: String? = null,
) {
    // display a custom or default title for the event
    val displayTitle = overrideTitle ?: eventDisplayTitle(eventInfo)

    // format the "days remaining" part
    val daysLabel = when {
        // A count of exactly zero shows the fixed today string with no number in it.
        eventInfo.daysRemaining == 0L ->
            stringResource(Res.string.today_event)

        // Positive counts pass the same Int twice: once to choose the plural form and once as the
        // format argument. A value of 3 selects the form for 3 and fills in 3.
        eventInfo.daysRemaining > 0 ->
            pluralStringResource(
                Res.plurals.days_plural,
                eventInfo.daysRemaining.toInt(),
                eventInfo.daysRemaining.toInt()
            )

        else ->
            pluralStringResource(
                Res.plurals.days_ago_plural,
                abs(eventInfo.daysRemaining).toInt(),
                abs(eventInfo.daysRemaining).toInt()
            )
    }

    // The caller's modifier comes first in the chain, with fillMaxWidth and clickable added after
    // it, so the whole card surface is the tap target for onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // event type icon
            Icon(
                imageVector = eventInfo.event.eventType.icon(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            // This spacer fixes a 12 dp gap between the 32 dp icon and the text column.
            Spacer(Modifier.width(12.dp))

            // title and date
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The enclosing column's weight(1f) gives the title and date all the width left
                // over after the icon and the day label. That keeps the label pinned to the right
                // edge of the row.
                Text(
                    text = displayTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = dateText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // days count on the right
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The label uses the primary colour, matching the icon tint, while the title and
                // date use surface text colours.
                Text(
                    text = daysLabel,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

// for some event types, display a formatted title
@Composable
fun eventDisplayTitle(eventInfo: NextEventInfo): String {
    val event = eventInfo.event

    return when {
        // The anniversary form is used only when anniversaryYear is above zero. With year 5, the
        // plural form for 5 is chosen and filled with 5. With year 0, the event falls through to
        // the plain title.
        event.eventType == EventType.ANNIVERSARY && eventInfo.anniversaryYear > 0 ->
            pluralStringResource(
                Res.plurals.anniversary_years_together,
                eventInfo.anniversaryYear,
                eventInfo.anniversaryYear
            )

        // All three birthday types wrap the stored title in the birthday_full_title format,
        // passing event.title as its argument. Anniversary is checked first, but the two branches
        // match disjoint types, so their order does not change the result.
        event.eventType in listOf(
            EventType.BIRTHDAY_USER,
            EventType.BIRTHDAY_PARTNER,
            EventType.BIRTHDAY
        ) -> stringResource(Res.string.birthday_full_title, event.title)

        else -> event.title
    }
}

// formats the title the same way as eventDisplayTitle
@Composable
fun eventDisplayTitleShort(eventInfo: NextEventInfo): String {
    // Same lookup as eventDisplayTitle: the anniversary plural when the year is above zero, the
    // birthday format for the birthday types, otherwise the raw title.
    val event = eventInfo.event

    return when {
        event.eventType == EventType.ANNIVERSARY && eventInfo.anniversaryYear > 0 ->
            pluralStringResource(
                Res.plurals.anniversary_years_together,
                eventInfo.anniversaryYear,
                eventInfo.anniversaryYear
            )

        event.eventType in listOf(
            EventType.BIRTHDAY_USER,
            EventType.BIRTHDAY_PARTNER,
            EventType.BIRTHDAY
        ) -> stringResource(Res.string.birthday_full_title, event.title)

        else -> event.title
    }
}

/**
 * Several types share an icon, for example Favorite for both ANNIVERSARY and FIRST_KISS, so the
 * icon alone does not identify the type. Because this when has no else branch, each new EventType
 * constant needs its own line here.
 */
fun EventType.icon(): ImageVector = when (this) {
    EventType.ANNIVERSARY -> Icons.Filled.Favorite
    EventType.FIRST_DATE -> Icons.Filled.FavoriteBorder
    EventType.FIRST_KISS -> Icons.Filled.Favorite
    EventType.ENGAGEMENT -> Icons.Filled.Star
    EventType.WEDDING -> Icons.Filled.Star
    EventType.BIRTHDAY_USER -> Icons.Filled.Cake
    EventType.BIRTHDAY_PARTNER -> Icons.Filled.Cake
    EventType.BIRTHDAY -> Icons.Filled.Cake
    EventType.VACATION -> Icons.Filled.Flight
    EventType.CUSTOM -> Icons.Filled.CalendarToday
}
