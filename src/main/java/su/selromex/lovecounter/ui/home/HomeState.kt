/*
 * Immutable snapshot of everything the home screen shows; its defaults describe a loading state
 * with a default profile, zero days, an empty period and no events.
 */
package su.selromex.lovecounter.ui.home

import kotlinx.datetime.DatePeriod
import su.selromex.lovecounter.data.model.CoupleProfile
import su.selromex.lovecounter.data.model.NextEventInfo

data class HomeState(
    val profile: CoupleProfile = CoupleProfile(),
    val daysTogether: Long = 0,
    val periodTogether: DatePeriod = DatePeriod(),
    val nextEvent: NextEventInfo? = null,
    val upcomingEvents: List<NextEventInfo> = emptyList(),
    val pastEvents: List<NextEventInfo> = emptyList(),
    val isLoading: Boolean = true,
    val isSingleMode: Boolean = false,
    val singleCountFromBirthday: Boolean = false
)
