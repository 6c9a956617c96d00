/*
 * Each time the lifecycle reaches the given state, runs ShowProgressLoader for the flow, fragment
 * and context, and cancels it when the lifecycle falls below that state.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun LoadingFragment.ShowProgressCoroutine(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: LoadingFragment,
    context: Context
) = repeatOnLifecycle(state){
    ShowProgressLoader(flow, fragment, context)
}
