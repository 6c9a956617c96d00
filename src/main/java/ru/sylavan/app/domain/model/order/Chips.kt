/*
 * Domain chip with quantity and informer text that converts back into its response type.
 */
package ru.sylavan.app.domain.model.order

import ru.sylavan.app.data.model.response.order.ChipsResponse

data class Chips(
    val quantity: String,
    val informer: String,
    val transactionType: Int?,
)

/**
 * Arguments are positional, so their order must match the ChipsResponse constructor.
 */
fun Chips.toResponse() = ChipsResponse(
    quantity, informer, transactionType,
)
