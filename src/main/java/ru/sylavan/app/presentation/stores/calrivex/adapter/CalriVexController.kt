/*
 * Turns the tenant list into adapter items on request.
 */
package ru.sylavan.app.presentation.stores.calrivex.adapter

import ru.sylavan.app.domain.model.stores.TenantDomain

class CalriVexController(
    private val adapter: CalriVexAdapter
) {
    lateinit var tenants: List<TenantDomain>

    fun buildList() {
        // Before tenants is assigned, calling this does nothing.
        if (!::tenants.isInitialized) return
        val items = mutableListOf<Any>()
        items.addAll(tenants)
        adapter.setItems(items)
    }
}
