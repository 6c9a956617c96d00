/*
 * Turns a MessagesUpdate into the chat's display list and publishes it on the view model. Each raw
 * message becomes a client or incoming text or attachment item or is dropped, and a date header is
 * inserted wherever the day changes. The list is then reversed so later entries come first,
 * wrapped with isFullData and stored in chatItemsState; the new-messages event fires only when the
 * update says so.
 */
package ru.sylavan.app.presentation.chat.ds

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.presentation.chat.model.MessagesUpdate
import ru.sylavan.app.util.GlobusDateFormatter

class MessagesUpdateBuilder(
    private val it: MessagesUpdate,
    private val viewModel: ChatViewModelDS
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = mutableListOf<ChatItemDS>()
        it.messages.forEachIndexed { index, item ->
            val messageUIModel: ChatItemDS? = when {
                // Cases are checked in order; a message that is neither text nor a usable
                // attachment falls to else and yields no item.
                item.isTextMessage && item.isUserMessage -> {
                    // Progress shows while status is MESSAGE_SENT, and isCreated is false only for
                    // MESSAGE_NOT_CREATED; null text becomes an empty string.
                    ChatItemDS.Message.ClientMessage(
                        id = item.id,
                        isProgressVisible = item.status == MessageStatus.MESSAGE_SENT,
                        isCreated = item.status != MessageStatus.MESSAGE_NOT_CREATED,
                        text = item.text.orEmpty(),
                        time = GlobusDateFormatter.formatTime(time = item.time),
                    )
                }

                item.isTextMessage && !item.isUserMessage -> {
                    // Null buttons become an empty immutable list, so ButtonsRowLambda draws no
                    // buttons for such a message.
                    ChatItemDS.Message.IncomingMessage(
                        id = item.id,
                        initiator = item.initiator,
                        operatorName = item.operatorName,
                        buttons = item.buttons.orEmpty().toImmutableList(),
                        text = item.text.orEmpty(),
                        time = GlobusDateFormatter.formatTime(time = item.time),
                    )
                }

                // An attachment without a file or without a fileId is skipped, because the item
                // needs a non-null fileId.
                item.hasAttachment && item.isUserMessage && item.file != null && item.file.fileId != null -> {
                    ChatItemDS.Attachment.ClientAttachment(
                        id = item.id,
                        isProgressVisible = item.status == MessageStatus.MESSAGE_SENT,
                        isCreated = item.status != MessageStatus.MESSAGE_NOT_CREATED,
                        type = item.file.type,
                        fileId = item.file.fileId,
                        url = item.file.openUri.toString(),
                        time = GlobusDateFormatter.formatTime(time = item.time),
                        state = item.file.state,
                        fileName = item.file.fileName
                    )
                }

                item.hasAttachment && !item.isUserMessage && item.file != null && item.file.fileId != null -> {
                    // Unlike the client attachment, no isCreated flag is set here; progress still
                    // follows MESSAGE_SENT.
                    ChatItemDS.Attachment.IncomingAttachment(
                        id = item.id,
                        operatorName = item.operatorName,
                        initiator = item.initiator,
                        type = item.file.type,
                        fileId = item.file.fileId,
                        state = item.file.state,
                        url = item.file.openUri.toString(),
                        time = GlobusDateFormatter.formatTime(time = item.time),
                        isProgressVisible = item.status == MessageStatus.MESSAGE_SENT,
                        fileName = item.file.fileName
                    )
                }

                else -> null
            }
            // A date header goes before the first message and wherever the day changes
            val prevItem = it.messages.getOrNull(index - 1)
            // The previous raw message is compared even if it was dropped, and a dropped message
            // can still add a header. Example: messages on day 1, day 1 and day 2 give header,
            // msg, msg, header, msg.
            val dateHeader = if (
                prevItem == null || !prevItem.time.toLocalDate()
                    .isEqual(item.time.toLocalDate())
            ) {
                ChatItemDS.DateHeader(item.time.toLocalDate())
            } else {
                null
            }

            // The header goes in before its message, so after the reversal below it comes after
            // the messages of its day.
            dateHeader?.let { list.add(it) }
            messageUIModel?.let { list.add(it) }
        }


        // Example: [header, A, B] becomes [B, A, header]; a list of zero or one item is only
        // copied, since reversing it changes nothing.
        val items = if (list.size <= 1) {
            list.toList()
        } else {
            list.run {
                toMutableList().apply { reverse() }
            }
        }.toImmutableList()

        val updates = MessagesUpdateDS(
            messages = items,
            isFullData = it.isFullData
        )
        // Assigned only after the whole list is built, so observers never see a partial update.
        viewModel.chatItemsState = updates
        if (it.hasNewMessages) {
            viewModel.newMessagesEvent.call()
        }
    }
}
