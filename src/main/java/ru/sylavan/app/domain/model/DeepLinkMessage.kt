/*
 * Defines a push message that also carries a deep-link string, passing its other fields to
 * PushMessage.
 */
package ru.sylavan.app.domain.model

class DeepLinkMessage(
    notificationId: String?,
    outboundId: String?,
    sender: String?,
    title: String,
    body: String,
    val deepLink: String
) : PushMessage(notificationId, outboundId, sender, title, body)
