/*
 * Turns the current messages, plus two flags for a progress row and a load-history button, into
 * the flat list for ChatAdapter; every build call ends in submitItems. A date header is inserted
 * before the first message of each day, and then the whole list is reversed. For example, A and B
 * on day 1 and C on day 2 give [h1, A, B, h2, C], which becomes [C, h2, B, A, h1], and a progress
 * row placed first ends up last.
 */
package ru.sylavan.app.presentation.chat.adapter

import java.time.LocalDate
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.LoadHistoryButton
import ru.sylavan.app.presentation.chat.model.MessageDateHeader
import ru.sylavan.app.presentation.model.ProgressItem

class ChatController(
    private val adapter: ChatAdapter,
    private val nextPageCallback: () -> Unit
) {

    companion object {
        /**
         * With 20 items, paging fires when position 17 is bound.
         */
        const val ITEM_COUNT_BEFORE_LOAD_MORE = 3
    }

    private var messages = emptyList<ChatMessagePresentation>()

    private var progressShown = false
    private var historyButtonShown = false

    /**
     * Set by the caller once no pages remain; buildProgress(true) clears it.
     */
    var isFullData = false

    init {
        adapter.bindViewHolderListener = { position ->
            if (needToLoadNextPage(position)) nextPageCallback()
        }
    }

    private fun needToLoadNextPage(index: Int): Boolean {
        // No request is made while the progress row or the history button is shown, so a load in
        // flight or a failed load is not repeated from scrolling.
        return !isFullData &&
                !progressShown && !historyButtonShown &&
                index == adapter.itemCount - ITEM_COUNT_BEFORE_LOAD_MORE
    }

    val hasMessages: Boolean
        get() = messages.isNotEmpty()

    val showingHistoryControls: Boolean
        get() = progressShown || historyButtonShown

    fun submitItems() {
        val items = mutableListOf<Any>()

        if (progressShown) {
            items.add(ProgressItem)
        }
        if (historyButtonShown) {
            items.add(LoadHistoryButton)
        }

        messages.forEachIndexed { index, message ->
            val previousMessage = messages.getOrNull(index - 1)
            if (previousMessage == null ||
                previousMessage.time.toLocalDate().isEqual(message.time.toLocalDate()).not()) {
                val date: LocalDate =
                    message.time
                        .toLocalDate()
                val messageDateHeader =
                    MessageDateHeader(
                        date
                    )
                items.add(messageDateHeader)
            }
            items.add(message)
        }

        // Lists of one item or none are copied as they are; larger ones are reversed.
        adapter.setItems( if (items.size > 1) items.reversed() else items.toList())
    }

    /**
     * Passing clear = true drops all messages and allows paging again from scratch.
     */
    fun buildProgress(clear: Boolean) {
        historyButtonShown = false
        progressShown = true
        if (clear) {
            messages = emptyList()
            isFullData = false
        }
        submitItems()
    }

    /**
     * Replaces the progress row with the history button, whose click goes to onLoadHistoryClick.
     */
    fun buildError() {
        historyButtonShown = true
        progressShown = false
        submitItems()
    }

    fun buildWithMessages(
        messages: List<ChatMessagePresentation>,
        cancelProgress: Boolean
    ) {
        // When cancelProgress is false, whichever control is currently shown stays in the list.
        if (cancelProgress) {
            historyButtonShown = false
            progressShown = false
        }
        this.messages = messages
        submitItems()
    }
}
