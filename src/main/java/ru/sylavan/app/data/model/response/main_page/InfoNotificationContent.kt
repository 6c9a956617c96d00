/*
 * Holds one notification item, where only the link may be null.
 */
package ru.sylavan.app.data.model.response.main_page

data class InfoNotificationContent(
    val id: Int,
    val name: String,
    val text: String,
    val icon: String,
    val color: String,
    val link: String?
)
