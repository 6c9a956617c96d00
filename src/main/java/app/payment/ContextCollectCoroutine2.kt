/*
 * Runs ContextFlowCollectCoroutine while lifecycleOwner is at least minState. repeatOnLifecycle
 * cancels the collection when the state drops below minState and restarts it when the state
 * returns.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ContextCollectCoroutine2(
    lifecycleOwner: HostFragment,
    minState: Lifecycle.State,
    flow: Flow<Any?>,
    targetObject: RenderTarget,
    context: Context,
    fragment: HostFragment,
) {
    lifecycleOwner.repeatOnLifecycle(minState) {
        ContextFlowCollectCoroutine(flow, targetObject, context, fragment)
    }
}
