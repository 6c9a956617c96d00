/*
 * Holds a total product count with preformatted price and update-time strings.
 */
package ru.sylavan.app.domain.model.shopping_list

data class TotalListInfoItem(
    val totalProductCount: Int,
    val priceString: String,
    val lastUpdatedDateTime: String,
)
