package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.model.order.Parameters

/**
 * Nested parts that are null stay null, except chips, which become an empty list; the two bare
 * nulls fill, by position, the two parameters right after appliedPromos.
 */
fun UpdatingOrderResponse.toParameterDomainModel() = Parameters(
    number = number,
    deliveryMethod = deliveryMethod,
    totalCost = totalCost,
    summary = summary?.toDomainModel(),
    chipInformation = chips?.map { it.toDomainModel() } ?: emptyList(),
    storeSaved = storeSaved?.toDomainModel(),
    pvzSaved = pvzSaved?.toDomainModel(),
    address = address?.toDomainModel()?.toAddressDetails(),
    recipient = recipient?.toDomainModel(),
    timeslot = timeslot?.toDomainModel(),
    replacement = replacement?.toDomainModel(),
    payment = payment?.toDomainModel(),
    appliedPromos = appliedPromos,
    null,
    null,
    receiptInformer = receiptInformer,
)
