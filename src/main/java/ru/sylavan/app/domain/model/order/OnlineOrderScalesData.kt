/*
 * Pairs a nullable Int title with a nullable String value.
 */
package ru.sylavan.app.domain.model.order

data class OnlineOrderScalesData(
    val title: Int?,
    val value: String?,
)
