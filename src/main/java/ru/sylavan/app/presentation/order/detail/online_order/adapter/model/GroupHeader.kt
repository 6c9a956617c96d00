/*
 * A group heading in the list. isSame matches another GroupHeader by groupIndex and isContentSame
 * compares name, so a renamed group at the same index is the same item with changed content.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

class GroupHeader(
    val name: String,
    private val groupIndex: Int,
) : OnlineOrderItem {

    override fun isContentSame(other: AsyncListItem): Boolean {
        if (other !is GroupHeader) return false

        return this.name == other.name
    }

    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is GroupHeader) return false

        return this.groupIndex == other.groupIndex
    }

}
