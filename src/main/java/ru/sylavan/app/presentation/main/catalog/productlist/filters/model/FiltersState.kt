/*
 * Holds the current filter entries and ranges in mutable fields. clear empties both lists, and
 * setup replaces both with the values taken from a bridge.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge

data class FiltersState(
    var filterEntries: List<FilterEntry> = emptyList(),
    var ranges: List<FilterRange> = emptyList()
) {
    fun clear() {
        filterEntries = emptyList()
        ranges = emptyList()
    }

    /**
     * Overwrites both fields with the bridge's current values.
     */
    fun setup(bridge: ProductListBridge) {
        filterEntries = bridge.filterEntries
        ranges = bridge.ranges
    }
}
