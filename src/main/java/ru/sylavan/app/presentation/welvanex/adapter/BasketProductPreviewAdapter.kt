/*
 * Lists basket products through a diffing adapter whose single delegate renders each LocalProduct
 * and receives the quantity flag.
 */
package ru.sylavan.app.presentation.welvanex.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.LocalProduct

private val CALLBACK_ITEM_UNAVAILABLE_PRODUCT = object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any two LocalProducts count as the same item. The differ then relies on equality in
        // areContentsTheSame to decide whether a row rebinds.
        return if (oldItem === newItem) true
        else (oldItem is LocalProduct
                && newItem is LocalProduct)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}

class BasketProductPreviewAdapter(
    needToShowQuantity: Boolean
) : AsyncListDifferDelegationAdapter<Any>(CALLBACK_ITEM_UNAVAILABLE_PRODUCT) {

    init {
        items = arrayListOf()
        delegatesManager.addDelegate(BasketProductPreviewDelegate(needToShowQuantity))
    }
}
