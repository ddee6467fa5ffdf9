package su.selromex.lovecounter.ui.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import su.selromex.lovecounter.data.model.LoveEvent

/**
 * Converts a `Flow<List<LoveEvent>>` to `Flow<EventListState>` by splitting
 * into upcoming / past using today's date.
 */
internal class EventListFlow(
    private val source: Flow<List<LoveEvent>>
) : Flow<EventListState> {
    /**
     * Each collector gets its own collection of source, and every list emitted is mapped through
     * EventListMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<EventListState>) {
        source.collect(EventListMapCollector(collector))
    }
}
