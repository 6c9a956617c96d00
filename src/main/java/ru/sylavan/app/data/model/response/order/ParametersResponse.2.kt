package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.model.order.OrderSummary
import ru.sylavan.app.domain.model.order.Parameters

/**
 * Arguments are positional up to the recipients list, so their order must match the Parameters
 * constructor exactly. The two literal nulls fill slots this response never supplies. A missing
 * chips list becomes an empty list, while the other lists stay null when absent.
 */
fun ParametersResponse.toDomainModel(): Parameters = Parameters(
    this.number,
    this.purchaseMethod,
    this.totalCost,
    this.summary?.toDomainModel(),
    this.chips?.map { it.toDomainModel() } ?: emptyList(),
    this.storeSaved?.toDomainModel(),
    this.pvzSaved?.toDomainModel(),
    this.address?.toDomainModel()?.toAddressDetails(),
    this.recipient?.toDomainModel(),
    this.timeslot?.toDomainModel(),
    this.replacement?.toDomainModel(),
    this.payment?.toDomainModel(),
    this.promos,
    null,
    null,
    this.receiptInformer,
    this.replacements?.map { it.toDomainModel() },
    this.timeslots?.map { it.toDomainModel() },
    this.payments?.toDomainModel(),
    this.recipients?.map { it.toDomainModel() },
    nonReplaceableData = this.nonReplaceableData,
    changeRestricted = this.changeRestricted,
    timeslotsRestrictions = this.timeslotsRestrictions
)

/**
 * Basket cost and delivery price are converted to Long, so any fractional part is dropped by the
 * conversion. The remaining values pass through unchanged.
 */
fun OrderSummaryResponse.toDomainModel(): OrderSummary = OrderSummary(
    this.basketWeight,
    this.quantity,
    this.quantityText,
    this.basketCost?.toLong(),
    this.deliveryPrice?.toLong(),
    this.discount,
    this.total,
    this.weightNotification,
    this.bonusesConsume,
    this.bonusesAccrual,
    this.currentOrderPrice,
    this.serviceChargePrice
)
