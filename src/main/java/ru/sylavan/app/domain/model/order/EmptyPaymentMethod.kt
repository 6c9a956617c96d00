/*
 * Builds a placeholder PaymentMethod whose text fields are empty, every flag false and
 * paymentSystemId zero.
 */
@file:JvmName("PaymentMethodKt")

package ru.sylavan.app.domain.model.order

fun createEmptyPaymentMethodItem(): PaymentMethod {
    return PaymentMethod("", "", false, false, "", "", "", false, 0)
}
