/*
 * Binds EventsViewModel.updateTitle to a receiver as a String callback; each invoke passes the
 * text through untouched.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateTitleFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateTitle", "updateTitle(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(title: String) {
        (this.receiver as EventsViewModel).updateTitle(title)
    }
}
