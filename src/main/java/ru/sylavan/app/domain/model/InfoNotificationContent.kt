/*
 * One notice entry with text, icon, colour and an optional link.
 */
package ru.sylavan.app.domain.model

data class InfoNotificationContent(
    val id: Int,
    val name: String,
    val text: String,
    val icon: String,
    val color: String,
    val link: String?,
)
