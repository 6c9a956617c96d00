/*
 * Recycler adapter for pickup points whose single delegate renders every item and hands it the
 * open callback.
 */
package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

class PickupPointAdapter(openViewBlock: (String) -> Unit) : ListDelegationAdapter<List<PickupPointVO>>() {
    init {
        // Starts with an empty list so the adapter has items before data is set.
        items = mutableListOf()
        delegatesManager.addDelegate(PickupPointDelegate(openViewBlock))
    }
}
