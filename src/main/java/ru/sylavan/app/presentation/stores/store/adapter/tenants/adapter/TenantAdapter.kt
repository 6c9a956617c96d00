package ru.sylavan.app.presentation.stores.store.adapter.tenants.adapter

import f2.i.a.f
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Adapter for tenant cards; each TenantDomain item is bound by a TenantDelegate that reports
 * clicks through clickListener.
 */
class TenantAdapter(clickListener: (TenantDomain) -> Unit) : f<List<Any>>() {
    init {
        b = arrayListOf()
        a.a(TenantDelegate(clickListener))
    }
}
