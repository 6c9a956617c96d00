/*
 * Adapter over a list that starts empty and has a single delegate, TenantDelegate, which draws
 * TenantDomain items and passes card clicks to clickListener.
 */
package ru.sylavan.app.presentation.stores.store.adapter.tenants.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.stores.TenantDomain

class TenantAdapter(clickListener: (TenantDomain) -> Unit) : ListDelegationAdapter<List<Any>>() {
    init {
        items = arrayListOf()
        delegatesManager.addDelegate(TenantDelegate(clickListener))
    }
}
