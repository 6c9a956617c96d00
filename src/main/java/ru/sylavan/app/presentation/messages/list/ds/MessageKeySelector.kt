/*
 * Ignores the index and uses the list item's own key as the lazy-list key.
 */
package ru.sylavan.app.presentation.messages.list.ds

object MessageKeySelector : (Int, MessageListItem) -> Any {
    override fun invoke(index: Int, item: MessageListItem): Any =
        item.key
}
