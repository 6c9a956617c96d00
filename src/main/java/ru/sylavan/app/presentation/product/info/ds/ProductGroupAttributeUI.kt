/*
 * Holds a named group of product attributes in an immutable list.
 */
package ru.sylavan.app.presentation.product.info.ds

import kotlinx.collections.immutable.ImmutableList

data class ProductGroupAttributeUI(
    val name: String,
    val productAttributes: ImmutableList<ProductAttributeUI>
)
