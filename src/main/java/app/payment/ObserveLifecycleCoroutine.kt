/*
 * Suspends, running a FlowCollectBlock over the flow, params and context whenever the lifecycle is
 * at least the given state, and cancelling it below that state.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun PaymentViewModelBase.observeLifecycle(
    state: Lifecycle.State,
    flow: Flow<*>,
    params: SPayParams,
    context: Context,
) {
    repeatOnLifecycle(state, FlowCollectBlock(flow, null, params, context))
}
