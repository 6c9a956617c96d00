package ru.sylavan.app.domain.model.order

/**
 * Every field is mutable and nullable, so the order can be filled in step by step.
 */
data class Order(
        var timeSlot: SelectedTimeSlot?,
        var paymentMethod: PaymentMethod?,
        var replacement: Replacement?,
        var recipient: Recipient?,
        var addressDetails: AddressDetails?,
        var bonusesToConsume: Double?
)
