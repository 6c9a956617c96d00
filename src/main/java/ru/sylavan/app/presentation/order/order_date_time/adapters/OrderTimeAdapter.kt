/*
 * Shows time slots through two delegates that split items by whether their informer text is empty,
 * giving both the same slot-tap and info-tap listeners.
 */
package ru.sylavan.app.presentation.order.order_date_time.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.order.TimeTimeSlot

class OrderTimeAdapter(
    clickListener: (TimeTimeSlot, position: Int) -> Unit,
    onInfoClickListener: (TimeTimeSlot) -> Unit
) : ListDelegationAdapter<List<TimeTimeSlot>>() {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(OrderTimeDelegate(clickListener, onInfoClickListener))
        delegatesManager.addDelegate(OrderTimeNotedDelegate(clickListener, onInfoClickListener))
    }
}
