/*
 * Carries nullable replacement method, name, and two phone values for an order.
 */
package ru.sylavan.app.domain.model.order

data class OnlineOrderReplacementsData(
    val method: String?,
    val name: String?,
    val phone: String?,
    val phoneBackup: String?,
)
