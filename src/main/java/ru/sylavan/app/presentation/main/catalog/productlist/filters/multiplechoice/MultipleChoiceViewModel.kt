/*
 * Holds the state of one multiple-choice filter screen and turns the user's checkbox choices into
 * a filter entry on the shared filter flow. The three properties are filled in first.
 * onCheckBoxChanged then flips isChecked on those items in place, onSearchQueryChanged returns a
 * subset of the same item objects, and onApplyFilters reads the checked items back into
 * flowViewModel.filtersState.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.extension.getAnalitycsStringValue
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.main.catalog.productlist.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxItem

class MultipleChoiceViewModel(
    private val flowViewModel: FiltersFlowViewModel,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Key of the entry this screen replaces in filtersState.filterEntries, so it must be set
     * before onApplyFilters runs.
     */
    var parentFilterId: String = ""
    var parentFilterName: String = ""
    /**
     * Source of truth for the checked state; its items are mutated in place rather than replaced.
     */
    var originCheckBoxItems: List<CheckBoxItem> = emptyList()

    /**
     * Drops any existing entry with parentFilterId and re-adds it from the checked items, e.g.
     * checked (Milk, 1) and (Oat, 3) give values [(Milk, 1), (Oat, 3)] as title-id pairs.
     */
    fun onApplyFilters() {
        val actualCheckBoxItems = originCheckBoxItems.filter { it.isChecked }
        val valuesList = actualCheckBoxItems.map {
            Pair(it.title, it.id)
        }

        val filterEntries = flowViewModel.filtersState.filterEntries
        val modifiedFilters = filterEntries.filter { it.id != parentFilterId }.toMutableList()
        val filterEntry = FilterEntry.ListOfValuesFilterEntry(
            id = parentFilterId,
            title = parentFilterName,
            values = valuesList
        )
        // With nothing checked the entry is only removed, so unticking every box clears this
        // filter.
        if (valuesList.isNotEmpty()) {
            modifiedFilters.add(filterEntry)
        }
        flowViewModel.filtersState.filterEntries = modifiedFilters
        flowViewModel.refreshProductsCountEvent.call()
    }

    /**
     * The bridge counter goes up on a check and down on an uncheck.
     */
    fun onCheckBoxChanged(filterId: String, filterItem: String, isChecked: Boolean, bridge: ProductListBridge) {
        when (isChecked) {
            true -> bridge.clickedCount++
            else -> bridge.clickedCount--
        }
        val attr = mapOf(
            "screen" to EcomScreen.CATALOG_FILTERS_MAIN.screenName,
            "filter_type" to parentFilterName,
            "filter_value" to "$filterItem - ${isChecked.getAnalitycsStringValue()}"
        )
        analyticsInteractor.track("filter_multi_checkbox_choose", attr)
        analyticsInteractor.track(
            eventName = "filter_multi_checkbox_choose",
            ecomParams = attr
        )
        bridge.isCheckBoxChanged = true
        // Only the first item with a matching id changes; an unknown id changes nothing.
        originCheckBoxItems.firstOrNull { it.id == filterId }?.isChecked = isChecked
    }

    fun onSearchQueryChanged(query: String): List<CheckBoxItem> {
        // A blank query returns the full list itself; otherwise titles are matched as
        // case-insensitive substrings, so "mil" keeps "Milk" and "Almond milk".
        if (query.isBlank()) return originCheckBoxItems

        return originCheckBoxItems.filter {
            it.title.lowercase().contains(query, ignoreCase = true)
        }
    }

    fun trackMultiChoiceFragmentOpen() {
        val attr = mapOf(
            "screen" to EcomScreen.CATALOG_FILTERS_MAIN.screenName,
            "filter_type" to parentFilterName
        )
        analyticsInteractor.track("filter_multi_checkbox_open", attr)
        analyticsInteractor.track(
            eventName = "filter_multi_checkbox_open",
            ecomParams = attr
        )
    }
}
