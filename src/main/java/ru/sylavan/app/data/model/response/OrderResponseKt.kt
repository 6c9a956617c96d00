/*
 * Maps OrderResponse to the domain Order: a null delivery method becomes the DELIVERY code and
 * null descriptions become empty strings.
 */
@file:JvmName("OrderResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

internal fun OrderResponse.toDomainModel() = Order(
    id = id,
    deliveryMethod = deliveryMethod ?: SelectedReceivingMethod.DELIVERY.code,
    description = description.orEmpty(),
    additionalDescription = additionalDescription.orEmpty(),
    isDisabled = isDisabled,
    unavailabilityReason = unavailabilityReason,
)
