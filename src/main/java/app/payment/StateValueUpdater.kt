/*
 * Runs keyParser on the view model's contextHolder on the IO dispatcher, then assigns the result
 * to stateFlow.value back on the caller's context.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateValueUpdater(
    private val viewModelInit: PaymentViewModel,
) {
    suspend fun update() {
        viewModelInit.stateFlow.value =
            withContext(Dispatchers.IO) {
                keyParser(viewModelInit.contextHolder)
            }
    }
}
