/*
 * Runs TimelineLoader on the flow and handler each time the owner's lifecycle reaches the given
 * state, and cancels it when the lifecycle drops below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun TimelineOwner.LoadTimelineCoroutine(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    handler: TimelineHandler
) = repeatOnLifecycle(state){
    TimelineLoader(flow, handler)
}
