/*
 * Suspending block that has the session fragment rerun SessionCollectCoroutine over the given flow
 * whenever its lifecycle reaches the given state, cancelling that run when the lifecycle falls
 * below it.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class RepeatOnLifecycleLambda(
    private val lifecycleOwner: SessionScreenFragment,
    private val state: Lifecycle.State,
    private val flow: kk.g1_2<*>,
    private val fragment: SessionScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            state,
            SessionCollectCoroutine(flow, fragment)
        )
    }
}
