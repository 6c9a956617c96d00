package ru.sylavan.app.presentation.product.info.ds

import kotlinx.collections.immutable.ImmutableList

/**
 * The value is an ImmutableList, so one attribute can hold several strings.
 */
data class ProductAttributeUI(
    val id: String,
    val name: String,
    val value: ImmutableList<String>,
    val isPrimary: Boolean
)
