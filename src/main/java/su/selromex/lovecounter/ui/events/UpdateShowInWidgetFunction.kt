/*
 * Turns EventsViewModel.updateShowInWidget on a bound receiver into a Boolean callback; each
 * invoke forwards the flag unchanged.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateShowInWidgetFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateShowInWidget", "updateShowInWidget(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        (this.receiver as EventsViewModel).updateShowInWidget(show)
    }
}
