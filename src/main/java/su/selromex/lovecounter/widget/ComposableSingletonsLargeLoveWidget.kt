/*
 * Holds one shared composable lambda that emits nothing, for filling empty content slots.
 */
package su.selromex.lovecounter.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLargeLoveWidgetKt {

    /** Composable that emits nothing. */
    val emptyContent: @Composable () -> Unit = {}
}
