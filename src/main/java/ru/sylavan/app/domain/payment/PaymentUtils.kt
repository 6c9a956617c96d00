/*
 * Compile-time string names for card brands and SBERPAY.
 */
package ru.sylavan.app.domain.payment

object PaymentUtils {
  const val MAESTRO = "MAESTRO"
  const val VISA = "VISA"
  const val MIR = "MIR"
  const val MASTERCARD = "MASTERCARD"
  const val AMEX = "AMEX"
  const val JCB = "JCB"
  const val CUP = "CUP"
  const val SBERPAY = "SBERPAY"
}
