/*
 * Feeds the stores list through an async list differ with three row delegates: stores, spacers and
 * an actions alert. The diff callback decides row identity by type: the same instance always
 * matches, ShortStore pairs go through isSame, any two spacers match, and alert rows never match,
 * so an alert is removed and inserted again on each update. Contents are compared with equals.
 */
package ru.sylavan.app.presentation.stores.storeslist.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.presentation.base.list.adapterdelegates.ActionsAlertDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.model.ActionsAlertItem
import ru.sylavan.app.presentation.model.SpaceItem

class StoresListAdapter(
        storeClickListener: (ShortStore) -> Unit,
        actionClickListener: () -> Unit,
        dismissClickListener: () -> Unit
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

        return when {
            oldItem === newItem -> true

            oldItem is ShortStore &&
                    newItem is ShortStore -> isSame(oldItem, newItem)

            oldItem is SpaceItem &&
                    newItem is SpaceItem -> true

            oldItem is ActionsAlertItem &&
                    newItem is ActionsAlertItem -> false

            else -> false
        }
    }

    /**
     * The lint warning is suppressed because equals is called on Any here; the check relies on
     * each item type's own equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Without a payload, every changed row is fully rebound through its delegate.
        return null
    }
}) {

    init {
        // Starts with an empty list so the adapter has a list before the first update arrives.
        items = mutableListOf<Any>()

        with(delegatesManager) {
            addDelegate(StoreDelegate(storeClickListener))
            addDelegate(SpaceDelegate())
            addDelegate(ActionsAlertDelegate(actionClickListener, dismissClickListener))
        }
    }
}
