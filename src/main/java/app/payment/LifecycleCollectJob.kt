/*
 * Collects a flow into a target fragment only while the owner's lifecycle is at least the given
 * state, and restarts collection each time the owner re-enters that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectJob(
    private val owner: SdkFragment,
    private val lifecycleState: Lifecycle.State,
    private val flow: kk.r0_2<*>,
    private val target: SdkFragment
) {
    suspend fun run() {
        val collector = SingleStateCollectCoroutine(flow, null, target)
        owner.repeatOnLifecycle(lifecycleState, collector)
    }
}
