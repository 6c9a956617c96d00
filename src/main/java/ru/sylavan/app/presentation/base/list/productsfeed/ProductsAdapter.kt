/*
 * Adapter for one horizontal products row. It starts with an empty mutable list and renders each
 * entry through ProductDelegate.
 */
package ru.sylavan.app.presentation.base.list.productsfeed

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.ShortProduct

class ProductsAdapter(clickListener: (ShortProduct, Int) -> Unit) : ListDelegationAdapter<List<Any>>() {
    init {
        // The list must be mutable, because ProductsFeedDelegate casts it to MutableList to clear
        // and refill it on each bind.
        items = mutableListOf<Any>()
        delegatesManager.addDelegate(ProductDelegate(clickListener))
    }
}
