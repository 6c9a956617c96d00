/*
 * Collects the flow only while the owner is at least in the given lifecycle state, restarting on
 * each re-entry, and passes every item to collectItems.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectLifecycle(
    inspectable: ViewModelHolder,
    aggregatable: Lifecycle.State,
    eventWorkerHolder: Flow<Any?>,
    action: ViewModelHolder
) {
    inspectable.repeatOnLifecycle(aggregatable) {
        eventWorkerHolder.collect {
            collectItems(it, action)
        }
    }
}
