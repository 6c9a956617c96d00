/*
 * Creates and binds TenantViewHolder rows for positions holding a TenantDomain, and cancels a
 * row's logo request when it is recycled.
 */
package ru.sylavan.app.presentation.stores.calrivex.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.domain.model.stores.TenantDomain

class TenantDelegate(val clickListener: ((TenantDomain) -> Unit)? = null) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup) =
        TenantViewHolder(parent)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as TenantViewHolder).onRecycled()
    }

    /**
     * onBindViewHolder casts without checking, relying on this test to route only tenants here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TenantDomain

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored; each bind redraws the whole row.
        val item = items[position] as TenantDomain
        (holder as TenantViewHolder).bind(item, clickListener)
    }
}
