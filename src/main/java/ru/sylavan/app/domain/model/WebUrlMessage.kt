/*
 * A push message that also carries a web URL and passes its other fields to PushMessage.
 */
package ru.sylavan.app.domain.model

class WebUrlMessage(
    notificationId: String?,
    outboundId: String?,
    sender: String?,
    title: String,
    body: String,
    val webUrl: String
) : PushMessage(notificationId, outboundId, sender, title, body)
