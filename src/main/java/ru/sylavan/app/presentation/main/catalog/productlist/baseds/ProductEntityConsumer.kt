/*
 * Defines a do-nothing callback that accepts and discards a ProductEntity.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

val ProductEntityConsumer: (ProductEntity) -> Unit = {}
