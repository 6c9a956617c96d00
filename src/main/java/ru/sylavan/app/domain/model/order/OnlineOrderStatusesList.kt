/*
 * Holds a nullable numeric code and display name for one online order status.
 */
package ru.sylavan.app.domain.model.order

data class OnlineOrderStatusesList(
        val code: Int?,
        val name: String?
)
