@file:JvmName("CartDataEntityKt")

package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.model.order.OrderProducts
import ru.sylavan.app.domain.model.order.Summary

/**
 * Product lists are always empty. If summary gives no domain model, a zero-filled Summary is used,
 * keeping activeOrders from summary if present.
 */
fun CartDataEntity.toOrderProducts(): OrderProducts =
    OrderProducts(
        emptyList(),
        chips.map(ChipsResponse::toDomainModel),
        summary?.toDomainModel() ?: Summary(
            0.0,
            0.0,
            "0",
            0.0,
            0.0,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            summary?.activeOrders ?: false,
            0.0,
            0L,
            0L
        ),
        emptyList()
    )
