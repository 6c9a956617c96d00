/*
 * Restarts ObserveConfigCoroutine for the flow and handler each time the lifecycle reaches the
 * given state, and cancels it when the lifecycle drops below it.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun ConfigOwner.ObserveCoroutine(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    handler: ConfigHandler
) = repeatOnLifecycle(state){
    ObserveConfigCoroutine(flow, handler)
}
