/*
 * Runs FragmentFlowCollectCoroutine for fragment whenever lifecycleOwner reaches minState, and
 * cancels it when the state falls below, through repeatOnLifecycle.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleCollectCoroutine(
    lifecycleOwner: LifecycleFragment,
    minState: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: LifecycleFragment,
) {
    lifecycleOwner.repeatOnLifecycle(minState) {
        FragmentFlowCollectCoroutine(flow, fragment)
    }
}
