/*
 * Rebuilds the chat list state on the main dispatcher. It starts from the current messages unless
 * forceClear is set, passes the page-loader and load-more items with their flags to
 * buildListAddRemoveItem, and stores the result as a persistent list.
 */
package ru.sylavan.app.presentation.chat.ds

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModelDS.BuildListCoroutine(
    forceClear: Boolean,
    showPageLoader: Boolean,
    showLoadMore: Boolean,
    isFullData: Boolean?,
) {
    withContext(Dispatchers.Main) {

        val list = mutableListOf<ChatItemDS>()

        // If force clear is activated, we don't add any history to list
        if (forceClear.not()) {
            list.addAll(chatItemsState.messages)
        }
        buildListAddRemoveItem(list, ChatItemDS.NewPageLoader, showPageLoader)
        buildListAddRemoveItem(list, ChatItemDS.LoadMore, showLoadMore)

        // A null isFullData keeps the previous flag.
        chatItemsState = MessagesUpdateDS(
            list.toPersistentList(),
            isFullData ?: chatItemsState.isFullData,
        )
    }
}
