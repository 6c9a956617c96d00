/*
 * Declares the suspending payment operations that the domain layer calls. They cover getting a
 * payment link for an order, saving a card by order id or deleting one by user and id, fetching a
 * key response, pre-creating a card, and sending encrypted card data.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.data.datasource.api.EncriptedCardRequest
import ru.sylavan.app.data.datasource.api.EncriptedCardResponse
import ru.sylavan.app.data.datasource.api.PreCreateCardRequest
import ru.sylavan.app.data.datasource.api.PreCreateCardResponse
import ru.sylavan.app.data.datasource.api.SberKeyResponse
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.order.model.PaymentLink

interface PaymentRepository {
    suspend fun getPaymentUrl(orderId: String, saveCard: Boolean, successLink: String, failLink: String): PaymentLink
    suspend fun saveCard(orderId: String): PaymentCardResult
    suspend fun deleteCard(userId: String, id: Int): PaymentCardResult
    suspend fun getSberPay(): SberKeyResponse
    suspend fun precreateCard(data: PreCreateCardRequest): PreCreateCardResponse
    suspend fun sendEncryptedData(data: EncriptedCardRequest): EncriptedCardResponse
}
