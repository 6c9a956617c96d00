/*
 * Copies all three ChipsResponse fields unchanged into the domain Chips, keeping transactionType
 * nullable.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Chips

fun ChipsResponse.toDomainModel() =
    Chips(
        quantity = quantity,
        informer = informer,
        transactionType = transactionType,
    )
