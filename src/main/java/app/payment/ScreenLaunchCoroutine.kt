/*
 * Each time the lifecycle reaches the given state, collects the flow through
 * ContextCollectCoroutine with the handler, owner and context, and cancels the collection when the
 * lifecycle falls below that state.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend inline fun ScreenOwner.ScreenLaunchCoroutine(
    state: Lifecycle.State,
    flow: kk.g1_2<*>,
    handler: ScreenStateHandler,
    owner: ScreenOwner,
    context: Context
) = repeatOnLifecycle(state){
    ContextCollectCoroutine(flow, handler, owner, context)
}
