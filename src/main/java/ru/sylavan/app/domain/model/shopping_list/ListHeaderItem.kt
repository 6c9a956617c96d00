/*
 * Pairs a title with a product count in a value-compared data class.
 */
package ru.sylavan.app.domain.model.shopping_list

data class ListHeaderItem(
    val title: String,
    val productCount: Int,
)
