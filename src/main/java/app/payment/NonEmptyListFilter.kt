/*
 * Passes each emitted list on to the delegate collector but drops empty lists, so the delegate
 * never receives one.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFilter<T>(
    private val delegate: FlowCollector<List<T>>,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) {
            delegate.emit(value)
        }
    }
}
