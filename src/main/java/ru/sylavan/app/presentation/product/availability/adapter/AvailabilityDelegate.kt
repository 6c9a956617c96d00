/*
 * Creates and binds the row for one store's availability. isForViewType claims only
 * NewAvailability items, onCreateViewHolder inflates li_product_availability into an
 * AvailabilityHolder, and onBindViewHolder writes the item's name into that row.
 */
package ru.sylavan.app.presentation.product.availability.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.NewAvailability
import ru.sylavan.app.extension.android.view.inflate

class AvailabilityDelegate : AdapterDelegate<@JvmSuppressWildcards List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AvailabilityHolder(parent.inflate(R.layout.li_product_availability))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is NewAvailability

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because this delegate only receives positions for which isForViewType
        // returned true. Payloads are ignored, so every bind sets the name again.
        val item = items[position] as NewAvailability
        with(holder as AvailabilityHolder) {
            storeName.text = item.name
        }
    }

    /**
     * The row's storeName view is looked up in containerView by its id.
     */
    inner class AvailabilityHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * This is a getter rather than a stored field, so the view is searched for again on each
         * access.
         */
        val storeName: TextView get() = containerView.findViewById(R.id.storeName)!!
    }
}
