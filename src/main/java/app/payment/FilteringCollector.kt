/*
 * Flow collector that passes only PaymentEvent values on to the delegate and drops everything
 * else, null included, without any error.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(private val delegate: FlowCollector<PaymentEvent>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PaymentEvent) {
            delegate.emit(value)
        }
    }
}
