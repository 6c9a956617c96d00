/*
 * Runs a StateCommandCollector over the given flow whenever the lifecycle owner is at least the
 * given state. repeatOnLifecycle cancels the collector when the owner drops below that state, and
 * restarts it on return.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectContinuation(
    private val lifecycleOwner: NavigatorProvider,
    private val lifecycleState: Lifecycle.State,
    private val stateFlow: kk.g1_2,
    private val commandHost: NavigatorProvider,
) {
    suspend fun collectCommands() {
        lifecycleOwner.repeatOnLifecycle(
            lifecycleState,
            StateCommandCollector(stateFlow, null, commandHost),
        )
    }
}
