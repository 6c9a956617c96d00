/*
 * Renders a mixed shopping list of products, department headers, info blocks, totals, clickable
 * text and titled actions by handing each row to the adapter delegate that claims its type. New
 * lists are diffed off the main thread by the async differ, and the constructor callbacks go only
 * to the delegates that raise them. One ViewBinderHelper is shared with every product row so that
 * only one swipe row is open at once. After each bind, the row's position goes to an optional
 * listener.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.ViewBinderHelper
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.InfoBlockDelegate
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem

class ShoppingListAdapter(
        onProductClick: (ShoppingListProduct) -> Unit,
        onRepeatListClick: () -> Unit,
        onCheckedStateChanged: (ShoppingListProduct, Boolean) -> Unit,
        onQuantityChanged: (ShoppingListProduct, Boolean) -> Unit,
        onDeleteProduct: (ShoppingListProduct) -> Unit,
        onLastUpdatedInfoClicked: (String) -> Unit,
        onCopyProductClicked: (ShoppingListProduct) -> Unit
) :
        AsyncListDifferDelegationAdapter<Any>(
                object : DiffUtil.ItemCallback<Any>() {
                    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                        // Reference equality settles the common case before any type checks.
                        if (oldItem === newItem) {
                            return true
                        }
                        return when {
                            // Products match through isSame. Any two rows of the same other type
                            // count as one item, so changed text in such a row is diffed as a
                            // content change, not as a removal and an insertion.
                            oldItem is ShoppingListProduct && newItem is ShoppingListProduct -> oldItem.isSame(newItem)
                            oldItem is HeaderItem && newItem is HeaderItem -> true
                            oldItem is InfoBlockItem && newItem is InfoBlockItem -> true
                            oldItem is TotalListInfoItem && newItem is TotalListInfoItem -> true
                            oldItem is ClickableTextItem && newItem is ClickableTextItem -> true
                            oldItem is ActionWithTitleItem && newItem is ActionWithTitleItem -> true
                            else -> false
                        }
                    }

                    /**
                     * Contents compare through each class's equals.
                     */
                    @SuppressLint("DiffUtilEquals")
                    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

                    /**
                     * With no payload, a changed row is rebound in full.
                     */
                    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                        return null
                    }
                }
        ) {

    // Called after every bind with the bound position, once the delegate has filled the row.
    var bindViewHolderListener: ((position:Int) -> Unit)? = null

    // Opening one swipe layout closes any other that is open. Product rows keep their open or
    // closed state here.
    private val checkedStateStore = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    init {
        // Starts with an empty list so that delegates and item counts have items before the first
        // buildList.
        setItems(mutableListOf())
        // Each delegate gets its view type in the order it is added and claims rows through its
        // own type check.
        delegatesManager.apply {
            addDelegate(HeaderDelegate())
            addDelegate(DisclaimerItemDelegate())
            addDelegate(ActionWithTitleDelegate())
            addDelegate(ProductFromListDelegate(onProductClick, onCheckedStateChanged, onQuantityChanged, onDeleteProduct, onCopyProductClicked, checkedStateStore))
            addDelegate(InfoBlockDelegate())
            addDelegate(TotalListInfoDelegate(onLastUpdatedInfoClicked))
            addDelegate(ClickableTextDelegate(onRepeatListClick))
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
    ) {
        // The delegate binds first, so the listener sees a filled row.
        super.onBindViewHolder(holder, position, payloads)
        bindViewHolderListener?.invoke(position)
    }
}
