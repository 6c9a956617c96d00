package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.OrderSummaryResponse

/**
 * Arguments are positional, so their order must match the OrderSummaryResponse constructor.
 * Weights and money are truncated by toInt, for example 12.9 becomes 12; the seventh value is
 * always zero.
 */
fun OrderSummary.toResponse(): OrderSummaryResponse {
    return OrderSummaryResponse(
        this.basketWeight.toInt(),
        this.quantity,
        this.quantityText,
        this.basketCost?.toInt(),
        this.deliveryPrice?.toInt(),
        0,
        this.discount.toInt(),
        this.total.toInt(),
        this.weightNotification,
        this.bonusesConsume,
        this.bonusesAccrual,
        this.currentOrderPrice,
        this.serviceChargePrice
    )
}
