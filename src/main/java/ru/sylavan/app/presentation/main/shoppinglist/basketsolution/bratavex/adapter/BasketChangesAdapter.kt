/*
 * Shows a flat list of HeaderItem and LocalProduct entries through two delegates, with list
 * diffing handled by AsyncListDifferDelegationAdapter.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.welvanex.adapter.BasketProductPreviewDelegate

class BasketChangesAdapter : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any two headers, or any two products, count as the same item. As a result, changes
        // between lists of the same shape show up as content changes found by equals.
        return (oldItem is HeaderItem && newItem is HeaderItem) || (oldItem is LocalProduct && newItem is LocalProduct) || oldItem === newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}) {

    init {
        // Starts with an empty list so the adapter has items before the first build.
        items = arrayListOf()
        delegatesManager.addDelegate(HeaderDelegate())
        delegatesManager.addDelegate(BasketProductPreviewDelegate(false))
    }

}
