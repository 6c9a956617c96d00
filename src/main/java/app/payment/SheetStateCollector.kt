/*
 * Collects the flow and passes every emitted value to a TotalAmountCollector bound to the amount
 * store.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class SheetStateCollector(private val flow: Flow<Any?>, private val amountStore: AmountStore) {
    suspend operator fun invoke() {
        flow.collect(TotalAmountCollector(amountStore))
    }
}
