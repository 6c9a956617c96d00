/*
 * Mutable checkout choices, all nullable and null by default, so an Order can start empty and be
 * filled in field by field.
 */
package ru.sylavan.app.domain.model.order

data class Order(
        var timeSlot: SelectedTimeSlot? = null,
        var paymentMethod: PaymentMethod? = null,
        var replacement: Replacement? = null,
        var recipient: Recipient? = null,
        var addressDetails: AddressDetails? = null,
        var bonusesToConsume: Double? = null
)
