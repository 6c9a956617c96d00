/*
 * Converts server chat messages and local files into presentation models, and compares those
 * models for updates. A server message becomes an optional text entry plus one entry per file,
 * each copying the message fields. A local file becomes an attachment in the uploading state with
 * no fileId.
 */
@file:JvmName("ChatItemKt")

package ru.sylavan.app.presentation.chat.model

import android.net.Uri
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.util.IsoDateTimeConverter
import ru.sylavan.app.util.getRandomUUID

/**
 * Compares two chat item (message) for the need to update
 */
fun ChatMessagePresentation.isSame(message: ChatMessagePresentation): Boolean {

    // Time, text and the other file fields are not compared, so changing only those leaves the
    // item counted as the same.
    return this.id == message.id &&
            this.status == message.status &&
            this.file?.state == message.file?.state &&
            this.buttons == message.buttons
}

/**
 * Converts network model to ui model
 */
fun ChatFile.toAttachmentPresentation(getLocalUri: (ChatFile) -> Uri?): ChatAttachmentPresentation {

    val localUri = getLocalUri(this)

    // A local uri marks the file as available and is opened directly; otherwise the state is
    // not-downloaded and the remote link is parsed.
    return ChatAttachmentPresentation(
        fileId = fileId,
        fileName = fileName,
        type = type,
        state = if (localUri != null) ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE else ChatAttachmentPresentation.State.FILE_NOT_DOWNLOADED,
        previewMobileLink = previewMobileLink,
        openUri = localUri ?: Uri.parse(link),
    )
}

/**
 * Converts a chat message into presentation models:
 * one for the text (if it is not empty) and one for each attached file.
 */
fun ChatMessage.toPresentationModels(getLocalFileUri: (ChatFile) -> Uri?): List<ChatMessagePresentation> {

    val list = mutableListOf<ChatMessagePresentation>()

    val mainMessage = ChatMessagePresentation(
        id = this.messageId,
        time = IsoDateTimeConverter.fromTimestampToLocalDateTime(this.timestamp, true),
        initiator = this.initiator,
        text = this.text,
        status = MessageStatus.MESSAGE_CREATED,
        buttons = this.buttons,
        operatorName = this.operatorInfo?.name,
    )

    // Null or empty text yields no text entry, so a message with empty text and two files gives a
    // list of two.
    if (mainMessage.text.isNullOrEmpty().not()) {
        list.add(mainMessage)
    }

    this.files?.forEach {

        // Each file entry gets a fresh random id, so converting the same message twice gives file
        // entries with different ids.
        val attachment = mainMessage.copy(
            id = getRandomUUID(),
            text = null,
            file = it.toAttachmentPresentation(getLocalFileUri),
        )

        list.add(attachment)
    }

    return list
}

fun UserFileInfo.toAttachmentPresentation(): ChatAttachmentPresentation {
    return ChatAttachmentPresentation(
        fileId = "",
        fileName = name,
        type = fileType,
        state = ChatAttachmentPresentation.State.FILE_UPLOADING,
        previewMobileLink = uri.toString(),
        openUri = uri,
    )
}
