/*
 * Forwards an EventType choice to EventsViewModel.updateEventType on the bound receiver, packaged
 * as a one-argument function value.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl
import su.selromex.lovecounter.data.model.EventType

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateEventTypeFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateEventType", "updateEventType(Lsu/selromex/lovecounter/data/model/EventType;)V", 0), Function1<EventType, Unit> {
    override fun invoke(type: EventType) {
        (this.receiver as EventsViewModel).updateEventType(type)
    }
}
