package ru.sylavan.app.presentation.product.info.ds

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * The value is an ItemList, so one attribute can hold several strings.
 */
data class ProductAttributeUI(
    val id: String,
    val name: String,
    val value: ItemList<String>,
    val isPrimary: Boolean
)
