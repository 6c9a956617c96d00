/*
 * Runs a StateFlowCollectorCoroutine over the session store each time the owner's lifecycle
 * reaches the given state and cancels it when the lifecycle drops below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kk.g1_2

internal class ConfigFlowCoroutine(
    private val scopeOwner: ScopeOwner,
    private val state: Lifecycle.State,
    private val sessionStore: g1_2<Any?>,
    private val dispatcherState: ScopeOwner,
) {

    /**
     * execute stays suspended until the lifecycle is destroyed.
     */
    suspend fun execute() {
        scopeOwner.repeatOnLifecycle(
            state,
            StateFlowCollectorCoroutine(sessionStore, dispatcherState),
        )
    }
}
