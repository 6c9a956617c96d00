/*
 * Collects the hints flow into the collector while the owner is at least in the given lifecycle
 * state, and restarts collection on each return to that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun loadHintsCoroutine(
    lifecycleOwner: HintsScreen,
    lifecycleState: Lifecycle.State,
    hintsFlow: Flow<List<HintModel?>>,
    collector: HintsCollector
) {
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        hintsFlow.collect(collector)
    }
}
