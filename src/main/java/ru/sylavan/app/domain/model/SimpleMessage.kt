/*
 * PushMessage subclass that adds nothing and passes all five fields to the base.
 */
package ru.sylavan.app.domain.model

class SimpleMessage(
    notificationId: String?,
    outboundId: String?,
    sender: String?,
    title: String,
    body: String
) : PushMessage(notificationId, outboundId, sender, title, body)
