/*
 * Feeds availability rows to a RecyclerView, and one delegate renders each NewAvailability item.
 */
package ru.sylavan.app.presentation.product.availability.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import java.util.ArrayList

class AvailabilityAdapter : ListDelegationAdapter<@JvmSuppressWildcards List<Any>>() {
    init {
        // Starting with an empty list means the adapter has items before the first result arrives.
        items = ArrayList()
        delegatesManager.addDelegate(AvailabilityDelegate())
    }
}
