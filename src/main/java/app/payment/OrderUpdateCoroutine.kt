/*
 * Restarts a SessionUpdateCollector over the session store whenever the order source's lifecycle
 * reaches the given state and stops it below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kk.g1_2

internal class OrderUpdateCoroutine(
    private val orderSource: OrderSource,
    private val state: Lifecycle.State,
    private val sessionStore: g1_2<Any?>,
    private val updateSource: OrderSource,
) {

    /**
     * execute returns only after the lifecycle is destroyed.
     */
    suspend fun execute() {
        orderSource.repeatOnLifecycle(
            state,
            SessionUpdateCollector(sessionStore, updateSource),
        )
    }
}
