/*
 * The common type for online-order list items. Its companion object builds one diff callback that
 * all of them share.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.model

import android.os.Bundle

import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.DiffUtilCallback

interface OnlineOrderItem : AsyncListItem {

    companion object {

        val diffUtilCallback = object : DiffUtilCallback<OnlineOrderItem>() {
            override fun getChangePayload(
                oldItem: OnlineOrderItem,
                newItem: OnlineOrderItem
            ): Any {
                // A new empty Bundle is made for each changed pair, so the payload is never null
                // but holds no fields.
                return Bundle()
            }
        }
    }

}
