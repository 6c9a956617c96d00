/*
 * Runs a new SheetStateUpdater over the flow, writing to the sheet store, each time the lifecycle
 * owner reaches the given state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val sheetStore: SheetStore
) {
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed, cancelling the block when the lifecycle falls
        // below the state and restarting it when the state is reached again.
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            SheetStateUpdater(flow, null, sheetStore).invoke()
        }
    }
}
