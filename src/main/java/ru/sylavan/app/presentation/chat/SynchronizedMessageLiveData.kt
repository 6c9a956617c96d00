package ru.sylavan.app.presentation.chat

import android.net.Uri
import androidx.lifecycle.LiveData
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.presentation.chat.model.MessagesUpdate

/**
 * Holds the chat's messages (oldest first, one per id) and posts a [MessagesUpdate] on every change;
 * its members may be called from any thread.
 */
class SynchronizedMessageLiveData : LiveData<MessagesUpdate>() {

    private val messages = LinkedHashMap<String, ChatMessagePresentation>()

    /**
     * Adds the messages not held yet; returns true when any was added. A history page comes with
     * [prepend]: its messages go before the ones held.
     */
    @Synchronized
    fun addMessages(
        newMessages: List<ChatMessagePresentation>,
        showNewMessageLabel: Boolean = true,
        prepend: Boolean = false,
    ): Boolean {
        val added = newMessages.filter { !messages.containsKey(it.id) }
        if (prepend) {
            val held = LinkedHashMap(messages)
            messages.clear()
            added.forEach { messages[it.id] = it }
            messages.putAll(held)
        } else {
            added.forEach { messages[it.id] = it }
        }
        if (added.isNotEmpty()) post(isHistoryUpdate = !showNewMessageLabel, hasNewMessages = showNewMessageLabel)
        return added.isNotEmpty()
    }

    /** Adds the messages missed while the socket was away, as new messages. */
    @Synchronized
    fun appendMissingMessages(missed: List<ChatMessagePresentation>) {
        addMessages(missed)
    }

    @Synchronized
    fun appendNewMessage(message: ChatMessagePresentation) {
        addMessages(listOf(message))
    }

    @Synchronized
    fun removeMessage(messageId: String) {
        if (messages.remove(messageId) != null) post()
    }

    /** The id of the newest message, or null when there is none. */
    @Synchronized
    fun retrieveLastMessage(): String? = messages.values.maxByOrNull { it.time }?.id

    /** Returns false when no message has this id. */
    @Synchronized
    fun updateMessageStatus(messageId: String, status: MessageStatus): Boolean {
        val message = messages[messageId] ?: return false
        messages[messageId] = message.copy(status = status)
        post()
        return true
    }

    @Synchronized
    fun notifyFileUploading(messageId: String) {
        updateFile({ it.id == messageId }) { it.copy(state = ChatAttachmentPresentation.State.FILE_UPLOADING) }
    }

    @Synchronized
    fun notifyFileUploaded(messageId: String, fileId: String) {
        updateFile({ it.id == messageId }) {
            it.copy(fileId = fileId, state = ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE)
        }
    }

    @Synchronized
    fun notifyStartedDownloading(fileId: String) {
        updateFile({ it.file?.fileId == fileId }) { it.copy(state = ChatAttachmentPresentation.State.FILE_DOWNLOADING) }
    }

    /** With a uri the file opens from it; without one it goes back to not downloaded. */
    @Synchronized
    fun notifyFinishedDownloading(fileId: String, uri: Uri? = null) {
        updateFile({ it.file?.fileId == fileId }) {
            if (uri != null) {
                it.copy(state = ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE, openUri = uri)
            } else {
                it.copy(state = ChatAttachmentPresentation.State.FILE_NOT_DOWNLOADED)
            }
        }
    }

    @Synchronized
    fun notifyObservers() {
        post()
    }

    private fun updateFile(
        predicate: (ChatMessagePresentation) -> Boolean,
        update: (ChatAttachmentPresentation) -> ChatAttachmentPresentation,
    ) {
        val targets = messages.values.filter { it.file != null && predicate(it) }
        targets.forEach { messages[it.id] = it.copy(file = update(it.file!!)) }
        if (targets.isNotEmpty()) post()
    }

    private fun post(isHistoryUpdate: Boolean = false, hasNewMessages: Boolean = false) {
        postValue(
            MessagesUpdate(
                messages = messages.values.sortedBy { it.time },
                isHistoryUpdate = isHistoryUpdate,
                hasNewMessages = hasNewMessages,
                isFullData = false,
            )
        )
    }
}
