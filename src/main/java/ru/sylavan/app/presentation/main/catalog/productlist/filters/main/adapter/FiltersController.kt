/*
 * Builds the rows that the filter screen's adapter shows. buildList first syncs each incoming item
 * with FiltersState: range bounds, applied value names and switch state. It then rewrites
 * adapter.items as a sort row, a divider and the items, separated by dividers. The adapter's list
 * is cast to MutableList, so it must be mutable; FiltersMainAdapter starts it as an ArrayList.
 * setDefaultSortOption rewrites position 0 only, which relies on buildList having placed the sort
 * row there.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.FilterEntry

import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CatalogSortItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckableFilterItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.DividerItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FiltersState
import ru.sylavan.app.presentation.model.CatalogSortOptions

class FiltersController(private val adapter: ListDelegationAdapter<out List<Any>>) {

    /**
     * The option shown in the sort row, written by buildList and by setDefaultSortOption.
     */
    var selectedSortOptions: CatalogSortOptions = CatalogSortOptions.BY_POPULARITY

    fun buildList(
        newItems: List<Any>,
        filtersState: FiltersState,
        sortOptions: CatalogSortOptions
    ) {

        selectedSortOptions = sortOptions

        // Own copy of the incoming items, iterated while the adapter list is rebuilt
        val filterItems = newItems.toMutableList()

        filterItems.forEach {
            when (it) {
                is FilterRangeItem -> {

                    // If no range has this id, return@forEach skips just this item and leaves its
                    // current range untouched.
                    val filter = filtersState.ranges.firstOrNull { range ->
                        range.id == it.id
                    } ?: return@forEach

                    it.setCurrentRange(filter.minValue, filter.maxValue)
                }

                is CheckBoxListItem -> {

                    // Only list-of-values entries count here, matched by id; when none matches,
                    // appliedNames keeps its old value.
                    val filter = filtersState.filterEntries.filterIsInstance<FilterEntry.ListOfValuesFilterEntry>().firstOrNull { entry ->
                        entry.id == it.id
                    } ?: return@forEach

                    // Collects each value's display text whose id is among the second components
                    // of the entry's pairs. For example, an entry value with second "12" and a
                    // list value with id "12" adds that list value's value.
                    val appliedFilterIds = mutableListOf<String>()
                    it.listOfValues.forEach { item ->
                        if (filter.values.map { it.second }.contains(item.id)) {
                            appliedFilterIds.add(item.value)
                        }
                    }
                    it.appliedNames = appliedFilterIds
                }

                is CheckableFilterItem -> {
                    // A switch counts as checked when an entry of any kind has the same id; values
                    // are not compared.
                    it.isChecked = filtersState.filterEntries.any { entry ->
                        entry.id == it.id
                    }
                }
            }
        }

        (adapter.items as MutableList<Any>).apply {
            clear()
            add(CatalogSortItem(selectedSortOptions))
            add(DividerItem())
        }
        filterItems.forEachIndexed { index, item ->

            val middleItem = filterItems.getOrNull(index + 1)

            // Items of the same class stay together and one divider follows the group, while range
            // items always get their own. For example, [switch A, switch B, list C, range D, range
            // E] becomes A, B, divider, C, divider, D, divider, E, divider. The last item always
            // gets a divider because getOrNull returns null.
            if (
                middleItem != null &&
                item.javaClass == middleItem.javaClass &&
                item !is FilterRangeItem
            ) {
                (adapter.items as MutableList<Any>).add(item)
            } else {
                (adapter.items as MutableList<Any>).add(item)
                (adapter.items as MutableList<Any>).add(DividerItem())
            }
        }

        // The whole list is redrawn; no diff is computed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Resets the stored option, puts a sort item with it at position 0 and redraws. Before the
     * first buildList the list is empty and only the stored option changes.
     */
    fun setDefaultSortOption() {
        selectedSortOptions = CatalogSortOptions.BY_POPULARITY
        (adapter.items as MutableList<Any>).run { if (isNotEmpty()) set(0, CatalogSortItem(selectedSortOptions)) }
        adapter.notifyDataSetChanged()
    }
}
