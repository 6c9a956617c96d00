/*
 * Collects commands via LifecycleCollector while the lifecycle is at least the given state,
 * restarting on each re-entry.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleRepository.observeOnLifecycleCoroutine(
    lifecycleState: Lifecycle.State,
    flow: Flow<Command>,
    root: InitialStateHolder,
) {
    repeatOnLifecycle(lifecycleState, LifecycleCollector(flow, null, root))
}
