/*
 * Pairs a ProductUpdate with a list id and an optional timestamp.
 */
package ru.sylavan.app.domain.model

import java.time.OffsetDateTime

data class PendingProductUpdate(
    val productUpdate: ProductUpdate,
    val listId: String,
    val dateTime: OffsetDateTime?
)
