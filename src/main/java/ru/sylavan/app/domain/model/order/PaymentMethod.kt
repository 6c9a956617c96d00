/*
 * Describes one payment option. Its applied and isAddNewCardView fields are mutable, so a listed
 * entry can be toggled in place.
 */
package ru.sylavan.app.domain.model.order

data class PaymentMethod(
    val paymentSystem: String?,
    val name: String?,
    var applied: Boolean?,
    val disable: Boolean?,
    val linkId: String?,
    val cardNumberEnd: String?,
    val paymentProvider: String?,
    var isAddNewCardView: Boolean,
    val paymentSystemId: Int,
)
