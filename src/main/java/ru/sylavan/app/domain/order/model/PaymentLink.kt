/*
 * A payment URL together with its order identifier, as returned by getPaymentUrl.
 */
package ru.sylavan.app.domain.order.model

data class PaymentLink(
  val url: String,
  val orderId: String,
)
