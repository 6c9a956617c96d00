/*
 * Builds a payment order request from view model data and hands it, with an authorization value,
 * to the view model's payment order handler on the IO dispatcher. The local IP is loaded on the IO
 * dispatcher first and placed in the ext map under "ip". When the BNPL feature is enabled, the
 * merchant login and authorization come from the shared BNPL payment data. Otherwise they come
 * from merchantData.
 */
package app.payment

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.request.PaymentOrderRequestBody

class PaymentOrderBuilder(
    private val viewModel: PaymentViewModel,
    private val orderDescription: String?,
) {
    suspend fun build() {
        val ip = withContext(Dispatchers.IO) { LocalIpAddressLoader(viewModel.sPayDataState).load() }
        val paymentOrderReq = with(viewModel) {
            PaymentOrderRequestBody(
                getIdempotencyKey(),
                getMerchantLogin(),
                getValidOrderId(),
                orderDescription,
                ext = mapOf("ip" to ip)
            )
        }
        with(viewModel) {
            PaymentRequest(
                getAuthorization(),
                paymentOrderReq
            ).let { request -> paymentOrderHandler.handle(request, Dispatchers.IO) }
        }
    }

    private fun getIdempotencyKey(): String {
        var idempotencyKey: String
        with(viewModel) {
            // A random UUID with its four dashes removed leaves a 32-character hex key, and every
            // build call makes a new one.
            idempotencyKey = UUID.randomUUID().toString().replace("-", "")
        }
        return idempotencyKey
    }

    private fun getMerchantLogin(): String {
        var merchantLogin: String
        with(viewModel) {
            SdkUtils.isFeatureEnabled(featuresHandler, Features.BNPL, ChangeSource.BY_USER)
                .let {
                    if (it) {
                        // The contract must be an SPayDataContractImpl for this cast to pass. The
                        // login itself is read from the shared BnplPaymentData and not from the
                        // contract.
                        sPayDataContract.let {
                            it as SPayDataContractImpl
                            BnplPaymentData.bnplPaymentData.merchantLogin
                        }
                    } else {
                        merchantData.merchantLogin
                    }
                }.let { merchantLogin = it }
        }
        return merchantLogin
    }

    private fun getValidOrderId(): String? {
        var validOrderId: String?
        with(viewModel) {
            // The contract's order ID is used first and merchantData's only when that is null, so
            // the result can still be null.
            sPayDataContract.let { validOrderId = (it as SPayDataContractImpl).orderId ?: merchantData.orderId }
        }
        return validOrderId
    }

    private fun getAuthorization(): String {
        var authorization: String
        with(viewModel) {
            SdkUtils.isFeatureEnabled(featuresHandler, Features.BNPL, ChangeSource.BY_USER)
                .let {
                    if (it) {
                        sPayDataContract.let {
                            it as SPayDataContractImpl
                            BnplPaymentData.bnplPaymentData.apiKey
                        }
                    } else {
                        merchantData.authorization
                    }
                }.also { authorization = it }
        }
        return authorization
    }
}
