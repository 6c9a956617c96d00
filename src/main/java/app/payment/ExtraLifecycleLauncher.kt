/*
 * Runs a SheetStateCollector over the flow for the handler while the lifecycle is at least the
 * given state. repeatOnLifecycle cancels it when the lifecycle drops below that state and restarts
 * it on return.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ExtraLifecycleLauncher(
    private val viewModel: BackStackEntryProvider,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<*>,
    private val handler: ScreenStateHandler,
) {
    suspend fun launch() = viewModel.repeatOnLifecycle(lifecycleState) { SheetStateCollector(flow, handler).run() }
}
