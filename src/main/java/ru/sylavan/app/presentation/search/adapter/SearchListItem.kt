/*
 * Holds the shared diff callback for search lists and logs each comparison through Timber.
 */
package ru.sylavan.app.presentation.search.adapter

import android.os.Bundle

import timber.log.Timber

import ru.sylavan.app.presentation.search.model.SearchProductPreview

interface SearchListItem : AsyncListItem {
    companion object {
        val diffUtilCallback: DiffUtilCallback<SearchListItem> = object : DiffUtilCallback<SearchListItem>() {
            override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean {
                // A reference match returns true without calling isSame.
                val res = (oldItem === newItem) || oldItem.isSame(newItem)
                // The tag applies only to the next Timber log call, so it is set again before each
                // log.
                Timber.tag("SearchListItem")
                Timber.d("areItemsTheSame $oldItem $newItem $res")
                return res
            }

            override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean {
                val res = oldItem.isContentSame(newItem)
                Timber.tag("SearchListItem")
                Timber.d("areContentsTheSame $oldItem $newItem $res")
                return res
            }

            override fun getChangePayload(oldItem: SearchListItem, newItem: SearchListItem): Any? {
                // DiffUtil asks for a payload only when the items are the same but their contents
                // differ. A non-null empty Bundle makes the change a partial rebind carrying no
                // data, rather than a full change.
                if (newItem is SearchProductPreview) return Bundle()
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
