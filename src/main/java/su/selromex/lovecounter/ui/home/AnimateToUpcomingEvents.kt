/*
 * Animates the scroll state to the given offset in pixels, suspending until the animation ends.
 */
package su.selromex.lovecounter.ui.home

import androidx.compose.foundation.ScrollState

private suspend fun animateToUpcomingEvents(scrollState: ScrollState, upcomingEventsY: Int) {
    scrollState.animateScrollTo(upcomingEventsY)
}
