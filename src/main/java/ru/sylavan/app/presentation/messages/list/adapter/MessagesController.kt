/*
 * Turns loaded messages into adapter rows and asks for more pages as the user nears the end.
 * update groups messages under day header strings and appends a progress row while a page is
 * loading. Two paths call nextPageCallback: the adapter's bind listener and the listener from
 * getScrollListener. Both require fullData to be false and at least 10 messages, so a list shorter
 * than 10 never asks for more.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.util.GlobusDateFormatter

class MessagesController(
    private val adapter: MessagesAdapter,
    private val nextPageCallback: () -> Unit,
) {

    private var messages: List<Message> = emptyList()
    private var pageProgress = false
    private var fullData = false

    init {
        // request the next page when binding reaches the end of the list
        adapter.bindViewHolderListener = { position ->
            if (!fullData && messages.size >= 10) {
                if (position >= adapter.itemCount - ITEM_COUNT_BEFORE_LOAD_MORE) {
                    nextPageCallback()
                }
            }
        }
    }

    fun getScrollListener(
        manager: LinearLayoutManager
    ) = object : RecyclerView.OnScrollListener() {
        // The check runs on every scroll state change, including when scrolling stops, using the
        // last fully or partly visible position.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val lastItem = manager.findLastVisibleItemPosition()
            if (!fullData && messages.size >= 10) {
                if (lastItem >= adapter.itemCount - ITEM_COUNT_BEFORE_LOAD_MORE) {
                    nextPageCallback()
                }
            }
        }
    }

    fun isFullData() = fullData

    fun setFullData(fullData: Boolean) {
        this.fullData = fullData
    }

    fun markRead(position: Int) {
        // The cast fails if the position holds a header or progress row. The Message is changed in
        // place, so the differ would see no change, and notifyItemChanged forces the rebind.
        val message = adapter.items[position] as Message
        message.isRead = true
        adapter.notifyItemChanged(position)
    }

    fun update(data: List<Message>, isPageProgress: Boolean) {
        messages = data
        pageProgress = isPageProgress

        if (messages.isEmpty()) {
            adapter.setItems(emptyList())
        } else {
            val adapterItems = mutableListOf<Any>()
            var previousHeader = ""

            // insert a date header before the first message of each day
            messages.forEach { message ->
                val header = GlobusDateFormatter.formatChatDateHeader(
                    message.date.toLocalDate(),
                    todayString = "Сегодня",
                    yesterdayString = "Вчера"
                )
                // Headers are compared as strings only with the previous one. Example: today,
                // today, yesterday gives header, message, message, header, message. Same-day
                // messages that are not next to each other each get their own header.
                if (previousHeader != header) {
                    adapterItems += header
                    previousHeader = header
                }
                adapterItems += message
            }

            if (pageProgress) {
                adapterItems += ProgressItem
            }
            // setItems hands the list to the async differ, which applies the changes after diffing
            // in the background.
            adapter.setItems(adapterItems)
        }
    }

    companion object {
        const val ITEM_COUNT_BEFORE_LOAD_MORE = 1
    }
}
