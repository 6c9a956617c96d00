/*
 * Maps each received pickup point to its domain form and keeps the list order.
 */
package ru.sylavan.app.data.model.response.context

import ru.sylavan.app.domain.model.context.Stores

fun PickUpPointsResponse.toDomainModel(): Stores = Stores(
    stores = stores.map { it.toDomainModel() }
)
