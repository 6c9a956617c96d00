package ru.sylavan.app.presentation.add_to_order

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.shopping_list.Order

class ActiveOrdersAdapter(clickListener: (Order, Int) -> Unit) : ListDelegationAdapter<List<Order>>() {

    /**
     * Items start empty; the delegate must be registered before any list is set.
     */
    init {
        // Start with an empty item list and register the order delegate
        items = mutableListOf()
        delegatesManager.addDelegate(ActiveOrdersDelegate(clickListener))
    }
}
