/*
 * Toolbar input data; NotificationsContent reads only its notifications count.
 */
package ru.sylavan.app.designsystem.globusviews

data class GToolbarData(
    val contextType: Int?,
    val savedStoreName: String?,
    val fullDeliveryAddress: String?,
    val notifications: Int
)
