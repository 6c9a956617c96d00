package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Checkout

/**
 * Метод для маппинга модели [CheckoutResponse] в доменную модель [Checkout].
 *
 * @return модель [Checkout].
 *
 * */
fun CheckoutResponse.toDomainModel(): Checkout {
    // Only summary and chipInformation are guaranteed non-null after parsing, so they are mapped
    // without safe calls. Each chip is mapped in order, and an empty list gives no chips.
    // brataVex, bonusesConsume and nonReplaceableData are passed to Checkout unmapped.
    return Checkout(
        recipient = recipient?.toDomainModel(),
        timeslot = timeslot?.toDomainModel(),
        replacement = replacement?.toDomainModel(),
        payment = payment?.toDomainModel(),
        summary = summary.toDomainModel(),
        chipInformation = chipInformation.map(ChipsResponse::toDomainModel),
        receiptInformer = receiptInformer,
        brataVex = brataVex,
        bonusesConsume = bonusesConsume,
        nonReplaceableData = nonReplaceableData,
    )
}
