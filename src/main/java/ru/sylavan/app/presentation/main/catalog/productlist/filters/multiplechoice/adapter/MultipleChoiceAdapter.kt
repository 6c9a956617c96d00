/*
 * Lists the search row, checkbox rows and plain text rows of the multiple-choice filter screen
 * through one delegation adapter. Lists are diffed off the main thread by AsyncListDiffer. The
 * diff callback decides identity per item type and compares contents with equals.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterSearchItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.isSame
import ru.sylavan.app.presentation.model.SimpleTextItem

class MultipleChoiceAdapter(
    onSearchQueryChanged:(String) -> Unit,
    checkBoxChangedListener: (String, String, Boolean) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

    /**
     * Items of different types are never treated as the same. Checkbox rows match through isSame,
     * while search and text rows need full equality.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem === newItem) return true
        return when {
            oldItem is FilterSearchItem && newItem is FilterSearchItem -> {
                oldItem == newItem
            }
            oldItem is CheckBoxItem && newItem is CheckBoxItem -> {
                oldItem.isSame(newItem)
            }
            oldItem is SimpleTextItem && newItem is SimpleTextItem -> {
                oldItem == newItem
            }
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * No payload is produced, so a changed item is rebound in full.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }

}) {
    // Starts with an empty list and registers one delegate for each item type the list can
    // contain.
    init {
        setItems(arrayListOf<Any>())
        delegatesManager.addDelegate(FilterSearchDelegate(onSearchQueryChanged))
        delegatesManager.addDelegate(CheckBoxDelegate(checkBoxChangedListener))
        delegatesManager.addDelegate(SimpleTextDelegate())
    }
}
