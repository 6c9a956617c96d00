/*
 * Passes each state through select with the factory and sends the result downstream; a null value
 * throws.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

internal class SelectingCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val selector: SelectorFactory,
) : FlowCollector<SelectableState?> {
    override suspend fun emit(value: SelectableState?) {
        val selected = value!!.select(selector) as T
        downstream.emit(selected)
    }
}
