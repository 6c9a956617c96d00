/*
 * Adapts DiffUtil.ItemCallback to any AsyncListItem. Both checks are delegated to the old item's
 * isSame and isContentSame.
 */
package ru.sylavan.app.presentation.search.adapter

import androidx.recyclerview.widget.DiffUtil

open class DiffUtilCallback<T : AsyncListItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.isSame(newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.isContentSame(newItem)
    }
}
