/*
 * Sends a pay-with-binding request only when the data contract's strategy is PayWithBinding, and
 * picks the handler from the strategy's feature version.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PayBindingRequestBody

class PayWithBindingFlow(private val owner: PaymentViewModel) {
    suspend operator fun invoke() {
        // The data contract must be an SPayDataContractImpl, because any other implementation
        // makes this cast throw.
        val strategy = (owner.dataContract as SPayDataContractImpl).payStrategy()
        if (strategy is PayStrategy.PayWithBinding) {
            val body = PayBindingRequestBody((owner.dataContract as SPayDataContractImpl).bindingRequestData())
            // DEPRECATED and MVP0 each go to their own handler, which is passed Dispatchers.IO,
            // while any other version sends nothing.
            when (strategy.version) {
                PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED ->
                    owner.payBindingHandler.bind(body, Dispatchers.IO)
                PayStrategy.PayWithBinding.FeatureVersion.MVP0 ->
                    owner.mvp0BindingHandler.bind(body, Dispatchers.IO)
                else -> Unit
            }
        }
    }
}
