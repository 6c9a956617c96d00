/*
 * A text notice in the list. isSame pairs Notification items by groupIndex and isContentSame
 * compares text, so new text at the same index is changed content, not a new item.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

class Notification(

    val text: String,

    private val groupIndex: Int,

) : OnlineOrderItem {

    override fun isContentSame(other: AsyncListItem): Boolean {
        if (other !is Notification) return false

        return this.text == other.text
    }

    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is Notification) return false

        return this.groupIndex == other.groupIndex
    }

}
