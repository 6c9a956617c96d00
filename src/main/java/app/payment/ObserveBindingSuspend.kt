/*
 * While the fragment is at least in the given state, passes every flow value to collectBinding
 * with the sink and context, restarting on each re-entry.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun observeBinding(
    personId: SuccessPaymentFragment,
    leverage: Lifecycle.State,
    purchase: Flow<Any?>,
    pancakeRuntime: StateSink,
    tariff: Context
) {
    personId.repeatOnLifecycle(leverage) {
        purchase.collect {
            collectBinding(it, pancakeRuntime, tariff)
        }
    }
}
