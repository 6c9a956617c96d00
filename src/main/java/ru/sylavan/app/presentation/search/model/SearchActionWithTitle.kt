/*
 * Singleton list row with no data: isSame holds only for this object itself, and isContentSame
 * returns true for any item.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

object SearchActionWithTitle : SearchListItem {

    override fun isContentSame(other: AsyncListItem): Boolean = true

    override fun isSame(other: AsyncListItem): Boolean = other is SearchActionWithTitle
}
