/*
 * Passes card and payment requests straight to PaymentRepository and returns its results
 * unchanged. Apart from the repository, its only state is the two return links fixed at
 * construction.
 */
package ru.sylavan.app.domain.payment

import ru.sylavan.app.data.datasource.api.EncriptedCardRequest
import ru.sylavan.app.data.datasource.api.EncriptedCardResponse
import ru.sylavan.app.data.datasource.api.PreCreateCardRequest
import ru.sylavan.app.data.datasource.api.PreCreateCardResponse
import ru.sylavan.app.data.datasource.api.SberKeyResponse
import ru.sylavan.app.domain.order.model.PaymentCardResult
import ru.sylavan.app.domain.order.model.PaymentLink
import ru.sylavan.app.domain.repository.PaymentRepository

class PaymentInteractor(
  private val paymentRepository: PaymentRepository,
  private val successLink: String = "links.shop.example://payment/success",
  private val failLink: String = "links.shop.example://payment/fail"
) {
  suspend fun getSberPay(): SberKeyResponse {
    return paymentRepository.getSberPay()
  }

  suspend fun preCreateCard(request: PreCreateCardRequest): PreCreateCardResponse {
    return paymentRepository.precreateCard(request)
  }

  suspend fun saveCard(orderId: String): PaymentCardResult {
    return paymentRepository.saveCard(orderId)
  }

  suspend fun deleteCard(number: String, code: Int): PaymentCardResult {
    return paymentRepository.deleteCard(number, code)
  }

  suspend fun sendEncryptedData(request: EncriptedCardRequest): EncriptedCardResponse {
    return paymentRepository.sendEncryptedData(request)
  }

  /**
   * isSave is passed through as is, next to the stored success and fail links.
   */
  suspend fun getPaymentUrl(paymentSystemID: String, isSave: Boolean): PaymentLink {
    return paymentRepository.getPaymentUrl(paymentSystemID, isSave, successLink, failLink)
  }
}
