/*
 * Sealed base for push messages; title and body are never null.
 */
package ru.sylavan.app.domain.model

sealed class PushMessage(
    val notificationId: String?,
    val outboundId: String?,
    val sender: String?,
    val title: String,
    val body: String
)
