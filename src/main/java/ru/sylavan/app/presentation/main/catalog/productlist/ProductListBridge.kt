/*
 * Holds the shared state of one product list query that the list and filter screens read and
 * change. Origin ids, the search query, the set id, the sort option, filter entries and ranges
 * together describe the current request, and LiveData fields carry checkbox and range UI state
 * between screens. applyFilters copies a FiltersState in, builds an analytics summary, marks the
 * change as coming from filters and fires restartQueryEvent so observers reload. clearFilters only
 * resets the stored selections and does not fire a restart.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FiltersState
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.formFilterSummary
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.util.SingleLiveEvent

class ProductListBridge {

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productListParameters: ProductListParameters
    val restartQueryEvent = SingleLiveEvent<Unit>()
    var originCategoryIds: List<String>? = null
    var originTagIds: Int? = null
    var originBrandIds: List<String>? = null
    var originOfferIds: List<String>? = null
    var searchQuery: String? = null
    var setId: String? = null
    /**
     * Empty lists mean no filter selections or ranges apply.
     */
    var filterEntries: List<FilterEntry> = listOf()
    var ranges: List<FilterRange> = listOf()
    var sortOptions: CatalogSortOptions = CatalogSortOptions.BY_POPULARITY
    val checkBoxListItemLiveData = MutableLiveData<CheckBoxListItem>()
    
    val checkBoxListItem = MutableLiveData<List<CheckBoxListItem>>()
    val savedCheckBoxListItem = MutableLiveData<List<CheckBoxListItem>>()
    val filterFirstInit = MutableLiveData<List<Filter>>()

    val filterRangeItem = MutableLiveData<FilterRangeItem>()

    var isFirstInitFilter: Boolean = false
    var isCheckBoxChanged: Boolean = false
    var isFilterRangeFirstInit: Boolean = false
    
    var clickedCount: Int = 0
    var isFromFilters: Boolean = false

    var appliedFilters: EcomAnalyticsInteractor.AppliedFilters? = null

    /**
     * Set sortOptions before calling, because its title is captured into appliedFilters here.
     */
    fun applyFilters(filtersState: FiltersState) {
        filterEntries = filtersState.filterEntries
        ranges = filtersState.ranges
        appliedFilters = EcomAnalyticsInteractor.AppliedFilters(
            CatalogSortOptions.getTitle(sortOptions),
            filtersState.formFilterSummary(this)
        )
        // Lets code that reacts to the restart tell a filter-driven reload from other reloads.
        isFromFilters = true
        restartQueryEvent.call()
    }

    val searchHintData: EcomAnalyticsInteractor.SearchHintData?
        get() = null

    /**
     * sortOptions, origin ids and appliedFilters keep their values; observers of
     * savedCheckBoxListItem receive null.
     */
    fun clearFilters() {
        ranges = emptyList()
        filterEntries = emptyList()
        savedCheckBoxListItem.value = null
    }
}
