/*
 * Wraps EventsViewModel.updateReminderEnabled as a Boolean-to-Unit function bound to one receiver,
 * so the reminder toggle can be passed around as a callback.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateReminderEnabledFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateReminderEnabled", "updateReminderEnabled(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        (this.receiver as EventsViewModel).updateReminderEnabled(enabled)
    }
}
