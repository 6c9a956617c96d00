/*
 * Wraps a previously entered query string as a search list entry identified by its text.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

class LastQueryItem(val value: String) : SearchListItem {

    override fun isSame(other: AsyncListItem): Boolean {
        // Any other item type is never the same item.
        return this.value == (other as? LastQueryItem)?.value ?: return false
    }

    override fun isContentSame(other: AsyncListItem): Boolean {
        return true
    }
}
