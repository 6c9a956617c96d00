/*
 * Shows date slots in a list through one delegate that renders every item, passing taps to the
 * given listener with the row position.
 */
package ru.sylavan.app.presentation.order.order_date_time.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.order.DateTimeSlot

class OrderDateAdapter(
    clickListener: (DateTimeSlot, position: Int) -> Unit
) : ListDelegationAdapter<List<DateTimeSlot>>() {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(OrderDateDelegate(clickListener))
    }
}
