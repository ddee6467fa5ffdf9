/*
 * Exposes EventsViewModel.updateDescription on a bound receiver as a String-to-Unit function, for
 * code that accepts a plain callback.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateDescriptionFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateDescription", "updateDescription(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(description: String) {
        (this.receiver as EventsViewModel).updateDescription(description)
    }
}
