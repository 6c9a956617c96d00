package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects web effects via CollectEffectsCoroutine while the lifecycle is at least the state,
 * restarting on re-entry.
 */
suspend fun TdsBindingWebFragment.observeStateCoroutine(
    lifecycleState: Lifecycle.State,
    flow: Flow<TdsWebEffect>,
    root: TdsBindingWebFragment,
) {
    repeatOnLifecycle(lifecycleState, CollectEffectsCoroutine(flow, null, root))
}
