/*
 * Maps an OrderResponse to Order, using 2 for a null deliveryMethod and empty strings for null
 * texts.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.shopping_list.Order

fun OrderResponse.toDomainModel(): Order =
    Order(
        id = id,
        state = deliveryMethod ?: 2,
        deliveryInfo = description.orEmpty(),
        stateDescription = additionalDescription.orEmpty(),
    )
