/*
 * Suspending block for a coroutine launch that makes the lifecycle owner rerun
 * ViewStateCollectCoroutine over the flow each time its lifecycle reaches the given state,
 * cancelling that run when the lifecycle falls below it.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class CollectStateLambda(
    private val lifecycleOwner: ViewStateFragment,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<*>,
    private val fragment: ViewStateFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            state,
            ViewStateCollectCoroutine(flow, fragment)
        )
    }
}
