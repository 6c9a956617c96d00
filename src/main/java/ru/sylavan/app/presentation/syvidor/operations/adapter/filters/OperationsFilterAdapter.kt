/*
 * Delegation adapter over a mixed List<Any>. It sends TypeItem entries to TypeFilterDelegate and
 * DateRangeItem entries to DateRangeFilterDelegate, and gives both delegates the same click and
 * clear callbacks.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.filters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.presentation.syvidor.model.FilterItem

class OperationsFilterAdapter(
    clickListener: (FilterItem) -> Unit,
    filterClearClickListener: (FilterItem) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starts with an empty list so that the adapter's item count works before callers assign
        // real items.
        items = arrayListOf()
        with(delegatesManager) {
            addDelegate(TypeFilterDelegate(clickListener, filterClearClickListener))
            addDelegate(DateRangeFilterDelegate(clickListener, filterClearClickListener))
        }
    }
}
