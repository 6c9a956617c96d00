/*
 * Wraps a TagEntity as a row of the search list; two rows count as the same item when their tags
 * are equal, and content is always reported unchanged.
 */
package ru.sylavan.app.presentation.search.model.tags

import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.delegates.SearchListTagItem

class SearchTagEntity(val tag: TagEntity) : SearchListTagItem {
    override fun isSame(other: AsyncListItem): Boolean = (other as? SearchTagEntity)?.tag == tag

    override fun isContentSame(other: AsyncListItem): Boolean = true
}

fun TagEntity.toSearchTagEntity(): SearchTagEntity = SearchTagEntity(this)
