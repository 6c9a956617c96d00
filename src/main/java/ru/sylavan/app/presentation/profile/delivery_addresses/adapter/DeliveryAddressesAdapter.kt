/*
 * Holds the addresses shown as rows, each bound through DeliveryAddressesViewHolder. Callers set
 * onItemClick and onDeleteClick, replace the whole list with addList, and drop one entry by id
 * with removeItem. Both changes redraw every row. The callbacks are handed over at bind time, so
 * rows that are already bound keep the callback they received until they are bound again.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.domain.model.context.Address

class DeliveryAddressesAdapter : RecyclerView.Adapter<DeliveryAddressesViewHolder>() {
    private val addresses = mutableListOf<Address>()

    var onItemClick: ((Address) -> Unit)? = null
    var onDeleteClick: ((Address) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressesViewHolder =
        DeliveryAddressesViewHolder.create(parent)

    override fun onBindViewHolder(holder: DeliveryAddressesViewHolder, position: Int) =
        holder.bind(addresses[position], onItemClick, onDeleteClick)

    override fun getItemCount(): Int =
        addresses.count()

    fun addList(list: List<Address>) {
        this.addresses.clear()
        this.addresses.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first address whose id matches. The idx == -1 guard skips any later match,
     * because return@forEachIndexed ends only the current lambda call, not the loop. An unknown id
     * leaves the list and the rows unchanged.
     */
    fun removeItem(id: String) {
        var idx = -1

        addresses.forEachIndexed { index, address ->
            if (idx == -1 && id == address.id) {
                idx = index
                return@forEachIndexed
            }
        }

        if (idx != -1) {
            addresses.removeAt(idx)
            notifyDataSetChanged()
        }
    }
}
