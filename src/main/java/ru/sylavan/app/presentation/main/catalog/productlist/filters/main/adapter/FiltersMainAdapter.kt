/*
 * An adapter over a list of Any in which each row class is drawn by the delegate whose
 * isForViewType accepts it: dividers, the sort block, switches, value lists and ranges. The
 * constructor callbacks go straight to the delegates that raise them. FiltersController fills and
 * redraws this adapter's items.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.FilterEvent
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

class FiltersMainAdapter(
    onSortSelected: (CatalogSortOptions) -> Unit,
    switchChangedListener: (type: String, filterId: String, isChecked: Boolean, value: String) -> Unit,
    checkBoxListClickListener: (CheckBoxListItem) -> Unit,
    onRangeFilterChanged: (FilterRange) -> Unit,
    onRangeFilterApply: () -> Unit,
    filerRangeItem: (FilterRangeItem) -> Unit,
    focusEventListener: (FilterRangeItem, FilterEvent) -> Unit

) : ListDelegationAdapter<List<Any>>() {

    init {
        // The list must stay mutable, because FiltersController clears it and adds to it through a
        // cast.
        items = ArrayList()

        // The delegates manager uses the first registered delegate whose isForViewType accepts an
        // item, so this order matters if one class could match two delegates.
        with(delegatesManager) {
            addDelegate(DividerViewDelegate())
            addDelegate(CatalogSortDelegate(onSortSelected))
            addDelegate(SwitchDelegate(switchChangedListener))
            addDelegate(TitleWithSubtitleDelegate(checkBoxListClickListener))
            addDelegate(
                RangeDelegate(onRangeFilterChanged, onRangeFilterApply, filerRangeItem,
                    focusEventListener)
            )
        }
    }
}
