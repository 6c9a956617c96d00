/*
 * Singleton row carrying no data: it matches only itself as an item, and its content check passes
 * for any item.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

object SearchHeader : SearchListItem {

    override fun isContentSame(other: AsyncListItem): Boolean = true

    override fun isSame(other: AsyncListItem): Boolean = other is SearchHeader
}
