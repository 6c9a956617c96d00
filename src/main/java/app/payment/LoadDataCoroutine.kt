/*
 * Collects the flow into the sink only while the fragment's lifecycle is at least the given state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LoadDataCoroutine(
    fragment: SuccessPaymentFragment,
    state: Lifecycle.State,
    flow: Flow<*>,
    sink: StateSink
) {
    // repeatOnLifecycle cancels collection below the state and restarts it when the state is
    // reached again.
    fragment.repeatOnLifecycle(state) {
        CollectWalletStateCoroutine(flow, sink)
    }
}
