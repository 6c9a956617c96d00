/*
 * Builds a list adapter that starts empty and renders its entries through a single sort-row
 * delegate, passing row taps to clickListener.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class SortAdapter(
    clickListener: (sortName: String) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(
            SortDelegate(clickListener)
        )
    }

}
