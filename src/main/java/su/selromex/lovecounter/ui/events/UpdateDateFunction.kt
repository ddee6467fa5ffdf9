/*
 * Binds EventsViewModel.updateDate to a receiver as a LocalDate callback; invoking it forwards the
 * date.
 */
package su.selromex.lovecounter.ui.events

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalDate

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateDateFunction(receiver: Any) : FunctionReferenceImpl(1, receiver, EventsViewModel::class.java, "updateDate", "updateDate(Lkotlinx/datetime/LocalDate;)V", 0), Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        (this.receiver as EventsViewModel).updateDate(date)
    }
}
