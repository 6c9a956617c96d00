/*
 * Collects a flow through CollectFlowLambda while the owner is at least in the given lifecycle
 * state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectOnLifecycle(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<*>,
    params: SPayParams,
) {
    // The block is cancelled below minState and run again on return, building a new
    // CollectFlowLambda each time.
    owner.repeatOnLifecycle(minState) {
        val dataSource = CollectFlowLambda(
            flow, null, params,
        )
        dataSource.invoke(this)
    }
}
