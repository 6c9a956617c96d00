/*
 * Plain notification holder with a required id and type, plus optional display and link fields
 * that default to null.
 */
package ru.sylavan.app.data.model.response

data class NotificationInfo(
    val id: Int,
    val type: NotificationType,
    val title: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val color: String? = null,
    val link: String? = null,
    val url: String? = null
)
