/*
 * Turns card API responses into domain results. getPaymentUrl, precreateCard and sendEncryptedData
 * unwrap the data field. saveCard and deleteCard also keep the response's notifications.
 * getSberPay returns the bank API's response as is. No call catches exceptions, so network and
 * parsing failures reach the caller.
 */
package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.EncriptedCardRequest
import ru.sylavan.app.data.datasource.api.EncriptedCardResponse
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.PreCreateCardRequest
import ru.sylavan.app.data.datasource.api.PreCreateCardResponse
import ru.sylavan.app.data.datasource.api.SberKeyResponse
import ru.sylavan.app.data.datasource.api.SberPaymentCardApi
import ru.sylavan.app.data.model.request.AddPaymentCardRequest
import ru.sylavan.app.data.model.request.DeactivateRequest
import ru.sylavan.app.data.model.request.SaveCardRequest
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.order.model.PaymentLink
import ru.sylavan.app.domain.repository.PaymentRepository

/**
 * Card payments through the shop's card API; the Sber key comes from the bank's own API.
 */
class PaymentRepositoryImpl(
    private val paymentCardApi: PaymentCardApi,
    private val sberPaymentCardApi: SberPaymentCardApi,
) : PaymentRepository {

    override suspend fun getPaymentUrl(orderId: String, saveCard: Boolean, successLink: String, failLink: String): PaymentLink {
        // The order id is sent in the request's paymentId field.
        val body = AddPaymentCardRequest(
            isSave = saveCard,
            paymentId = orderId,
            successLink = successLink,
            failLink = failLink
        )
        // Only url and orderId are kept, and the order id comes from the answer, not from the
        // argument.
        return paymentCardApi.sendCardData(body).data.let { PaymentLink(url = it.url, orderId = it.orderId) }
    }

    /**
     * data is read without a null check here, unlike deleteCard, where a missing payload falls
     * back to a result with a null success value.
     */
    override suspend fun saveCard(orderId: String): PaymentCardResult =
        paymentCardApi.saveCard(SaveCardRequest(orderId)).let { PaymentCardResult(it.data.success, it.notifications) }

    // An empty result payload still carries the response's notifications.
    override suspend fun deleteCard(userId: String, id: Int): PaymentCardResult =
        paymentCardApi.deactivateCard(DeactivateRequest(userId, id)).let { it.data ?: PaymentCardResult(null, it.notifications) }

    /**
     * The only call that returns the whole response rather than a data field.
     */
    override suspend fun getSberPay(): SberKeyResponse = sberPaymentCardApi.requestSberKey()

    /**
     * Only the data payload is returned; the response's notifications are dropped.
     */
    override suspend fun precreateCard(data: PreCreateCardRequest): PreCreateCardResponse =
        paymentCardApi.preCreateCard(data).data

    override suspend fun sendEncryptedData(data: EncriptedCardRequest): EncriptedCardResponse =
        paymentCardApi.sendEncryptedData(data).data
}
