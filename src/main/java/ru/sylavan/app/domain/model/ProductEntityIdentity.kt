package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * Identity compares ids only, as ShortProduct.isSame does; kept apart from ShortProduct.kt so the
 * domain model does not need the data layer's ProductEntity.
 */
fun ProductEntity.isSame(other: ProductEntity): Boolean = id == other.id
