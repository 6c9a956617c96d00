/*
 * Shows a store's detail screen as one RecyclerView list of mixed item types, where each item type
 * is drawn by its own delegate. StoreController assigns the item list. AsyncListDiffer then
 * compares the old and new lists off the main thread, using the callback below. Each click
 * callback given to the constructor goes to the delegate that owns the matching view, and the
 * scroll state holder is shared by the services and tenants containers.
 */
package ru.sylavan.app.presentation.stores.store.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.stores.model.LocationItem
import ru.sylavan.app.presentation.stores.model.RouteItem
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.presentation.stores.model.ServicesContainerItem
import ru.sylavan.app.presentation.stores.model.StoreTitleItem
import ru.sylavan.app.presentation.stores.model.TenantsContainerItem
import ru.sylavan.app.presentation.stores.store.adapter.services.ServicesContainerDelegate
import ru.sylavan.app.presentation.stores.store.adapter.tenants.MarketInfoBlockDelegate
import ru.sylavan.app.presentation.stores.store.adapter.tenants.TenantsContainerDelegate

class StoreAdapter(
    scheduleClickListener: () -> Unit,
    buildRouteClickListener: () -> Unit,
    serviceClickListener: (ServiceDomain) -> Unit,
    tenantClickListener: (TenantDomain) -> Unit,
    showTenantsClickListener: (List<TenantDomain>) -> Unit,
    mapClickListener: () -> Unit,
    urlClickListener: (String) -> Unit,
    scrollStateHolder: ScrollStateHolder,
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Two items count as the same row whenever they share a type, because each screen block
     * appears at most once. Info blocks can repeat, but any info block still matches any other.
     * For example, old [Info(a), Title] against new [Info(b), Title] pairs Info(a) with Info(b),
     * so the row is kept and only its contents are compared.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem === newItem -> true
        oldItem is InfoBlockItem && newItem is InfoBlockItem -> true
        oldItem is StoreTitleItem && newItem is StoreTitleItem -> true
        oldItem is ScheduleItem && newItem is ScheduleItem -> true
        oldItem is LocationItem && newItem is LocationItem -> true
        oldItem is RouteItem && newItem is RouteItem -> true
        oldItem is ServicesContainerItem && newItem is ServicesContainerItem -> true
        oldItem is TenantsContainerItem && newItem is TenantsContainerItem -> true
        else -> false
    }

    /**
     * Compares with equals on Any, which the lint check flags. Items without a data-style equals
     * compare by identity.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    /**
     * With no payload, a changed row is rebound in full.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}) {
    init {
        // Starts with an empty list, so the list is never null before the first items arrive.
        setItems(ArrayList())
        // Each delegate claims items by class in isForViewType, so no two delegates compete for
        // the same item.
        delegatesManager.apply {
            addDelegate(MarketInfoBlockDelegate(urlClickListener))
            addDelegate(StoreTitleDelegate())
            addDelegate(ScheduleDelegate(scheduleClickListener))
            addDelegate(LocationDelegate(mapClickListener))
            addDelegate(RouteDelegate(buildRouteClickListener))
            addDelegate(ServicesContainerDelegate(serviceClickListener, scrollStateHolder))
            addDelegate(TenantsContainerDelegate(tenantClickListener, showTenantsClickListener, scrollStateHolder))
        }
    }
}
