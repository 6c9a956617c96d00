/*
 * Runs a CollectSpPayCoroutine over the flow for the handler while the lifecycle is at least the
 * given state. repeatOnLifecycle cancels it below that state and starts it again each time the
 * state is reached.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollectionLauncher(
    private val viewModel: BackStackEntryProvider,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<*>,
    private val handler: ScreenStateHandler,
) {
    suspend fun launch() = viewModel.repeatOnLifecycle(lifecycleState) { CollectSpPayCoroutine(flow, handler).run() }
}
