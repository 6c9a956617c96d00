/*
 * Collects flow through ProgressCollectContinuation into stateHolder whenever lifecycleOwner is at
 * least lifecycleState. Collection is cancelled when the lifecycle drops below that state and
 * restarted when it returns. The call suspends until the lifecycle is destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleCollectBlock(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<*>,
    stateHolder: StateHolder
) {
    lifecycleOwner.repeatOnLifecycle(lifecycleState, ProgressCollectContinuation(flow, null, stateHolder))
}
