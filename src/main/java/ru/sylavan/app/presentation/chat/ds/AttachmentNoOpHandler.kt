package ru.sylavan.app.presentation.chat.ds

/**
 * No-op handler for an attachment item
 */
val AttachmentNoOpHandler: (ChatItemDS.Attachment) -> Unit = {}
