/*
 * Flow collector that unwraps each ResponseWrapper and forwards only its body to the delegate.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

class UnwrappingCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    suspend override fun emit(value: Any?) {
        // A value that is not a ResponseWrapper throws ClassCastException here.
        val wrapper: ResponseWrapper = value as ResponseWrapper
        return delegate.emit(wrapper.body)
    }
}
