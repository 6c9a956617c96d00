/*
 * Shows a tenant's details as one RecyclerView list of mixed rows: the tenant itself, a phone row,
 * a link row and a description row. Lists assigned to `items` are diffed by AsyncListDiffer
 * through the callback below. Each row is then drawn by the delegate whose `isForViewType` accepts
 * its class.
 */
package ru.sylavan.app.presentation.stores.tenant.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import ru.sylavan.app.domain.model.stores.isSame
import ru.sylavan.app.presentation.stores.model.TenantDescriptionItem
import ru.sylavan.app.presentation.stores.model.TenantUrlItem
import ru.sylavan.app.presentation.stores.calrivex.adapter.TenantDelegate

class TenantAdapter(phoneClickListener: (TenantPhoneDomain) -> Unit, urlClickListener: (String) -> Unit) : AsyncListDifferDelegationAdapter<Any>(object :
    DiffUtil.ItemCallback<Any>() {
    /**
     * Same reference, or two TenantDomain objects matched by `isSame`. Any two description, URL or
     * phone items count as the same row, because TenantController adds at most one of each. Items
     * of different classes never match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        when {
            (oldItem === newItem) -> true
            (oldItem is TenantDomain && newItem is TenantDomain) -> oldItem.isSame(newItem)
            (oldItem is TenantDescriptionItem && newItem is TenantDescriptionItem) -> true
            (oldItem is TenantUrlItem && newItem is TenantUrlItem) -> true
            (oldItem is TenantPhoneDomain && newItem is TenantPhoneDomain) -> true
            else -> false
        }

    /**
     * The list is typed Any, so content equality relies on each item class's own `equals`.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    // A non-null payload lets the item be rebound in place instead of cross-faded
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = Any()
}) {
    init {
        // Starts empty, so the list is not null before the first `buildList`.
        items = ArrayList()
        // Each delegate accepts exactly one item class, matching the classes TenantController puts
        // in the list.
        delegatesManager
            .addDelegate(TenantDelegate())
            .addDelegate(TenantPhoneDelegate(phoneClickListener))
            .addDelegate(TenantUrlDelegate(urlClickListener))
            .addDelegate(TenantDescriptionDelegate())
    }
}
