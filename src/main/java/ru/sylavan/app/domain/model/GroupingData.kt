/*
 * Groups three mutable record lists under a month name and a position.
 */
package ru.sylavan.app.domain.model

data class GroupingData(
    val monthName: String,
    val position: Int,
    val orderData: MutableList<OrderData>,
    val gmData: MutableList<GMData>,
    val nonCheckData: MutableList<NonCheckData>
)
