/*
 * Shows shopping lists through ShoppingListDelegate and diffs each new item list in the
 * background. Rows are matched by shoppingListId and rebound when equals reports a change.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.ShoppingList

class ShoppingListsAdapter(
    private val onShoppingListClicked: (ShoppingList) -> Unit,
    private val onDeleteListLicked: (ShoppingList) -> Unit,
    private val onShareListLicked: (ShoppingList) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Identity or a matching shoppingListId counts as the same item, so a refreshed list made
        // of new instances updates rows in place instead of removing and reinserting them.
        return oldItem === newItem || oldItem is ShoppingList && newItem is ShoppingList && oldItem.shoppingListId == newItem.shoppingListId
    }

    /**
     * Content changes are detected with equals on the items.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    /**
     * Returning null means every changed row gets a full rebind with empty payloads.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}) {
    // setOpenOnlyOne(true) closes any other swiped-open row when one opens; all rows share this
    // one helper through the delegate.
    private val viewBinderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    init {
        // Starts from an empty list so the differ has a state before the first real list is
        // submitted.
        items = mutableListOf()
        delegatesManager.addDelegate(ShoppingListDelegate(onShoppingListClicked, onDeleteListLicked, onShareListLicked, viewBinderHelper))
    }
}
