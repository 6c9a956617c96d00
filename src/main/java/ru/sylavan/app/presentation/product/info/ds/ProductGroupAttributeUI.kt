package ru.sylavan.app.presentation.product.info.ds

import bk.ItemList

/**
 * A named group that bundles product attributes so they can be shown together.
 */
data class ProductGroupAttributeUI(
    val name: String,
    val productAttributes: ItemList<ProductAttributeUI>
)
