/*
 * Lets the recurring flag be set through a Boolean callback that calls
 * EventsViewModel.updateRecurring on the bound receiver.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateRecurringFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateRecurring", "updateRecurring(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(recurring: Boolean) {
        (this.receiver as EventsViewModel).updateRecurring(recurring)
    }
}
