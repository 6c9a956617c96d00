/*
 * Drives the main filters screen by fetching the available filters and the product count for the
 * current selection, then publishing the result. Filter state lives in the shared
 * `FiltersFlowViewModel.filtersState`: range and switch handlers rewrite its ranges and entries,
 * and `fetchFilters` turns that state plus the `bridge` parameters into a `FiltersRequest`. The
 * `firstLoadDone` and `isUpdate` flags decide whether a response reposts the filter list or only
 * updates `currentProductCount`. `bridge` is `lateinit`, so it must be assigned before any fetch,
 * apply or range-change call. Errors are routed either to the flow's fullscreen error event or to
 * the base `error` LiveData.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterEvent
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.data.model.request.Filter as FilterRequest
import ru.sylavan.app.data.model.request.FilterPurpose
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.getAnalitycsStringValue
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.main.catalog.productlist.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FiltersState
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.formFilterSummary
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.toRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.util.SingleLiveEvent

class FiltersMainViewModel(
    private val flowViewModel: FiltersFlowViewModel,
    private val catalogInteractor: CatalogInteractor,
    private val storesInteractor: StoresInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * Current fetch job, kept so that `fetchFilters` can skip starting a second request while one
     * is running.
     */
    private var filtersJob: Job? = null

    /**
     * Copied into every filters request as the `isFavorite` and `isAlreadyBought` flags.
     */
    var isFavorite: Boolean = false
    var alreadyBought: Boolean = false
    private var firstLoadDone = false
    /**
     * After the first load both `firstLoadDone` and `isUpdate` are true, so later fetches repost
     * the filter list; range and switch changes set `isUpdate` to false, so their refetches only
     * refresh `currentProductCount`.
     */
    var isUpdate = false

    lateinit var bridge: ProductListBridge

    var currentProductCount = 0

    /**
     * Also read synchronously in `onRangeFilterChanged` to find a range filter's default bounds,
     * so it holds the last posted filter list.
     */
    val filtersLiveData = SingleLiveEvent<List<Filter>>()
    val updateFiltersState = SingleLiveEvent<List<Filter>>()

    val hideKeyboardEvent = SingleLiveEvent<Unit?>()
    val buttonLoadingEvent = SingleLiveEvent<Boolean>()
    /**
     * While false, range and switch changes are ignored; `onClearFiltersClick` turns it off around
     * its own fetch.
     */
    private var rangeChangeEnabled = true
    private val isPromotion: Boolean
        get() = bridge.productListParameters.type == ProductListParameters.Type.PROMOTION_FEED

    /**
     * Hides the keyboard first, then reports a lost connection or any unexpected failure as a
     * fullscreen error, while auth failures go to the base `error` LiveData; it always returns
     * `true`.
     */
    private val errorHandler: (Throwable) -> Boolean = { ex: Throwable ->
        hideKeyboardEvent.call()
        when {
            ex.isLostInternet() -> {
                flowViewModel.fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            }
            ex.isAuthFail() -> error.postValue(ex)
            else -> {
                flowViewModel.fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
            }
        }
        true
    }

    /**
     * The value reads as the title, `" - "`, then the flag's analytics string, and it is sent on
     * both the `params` and `ecomParams` channels.
     */
    private fun trackSwitch(
        title: String, checked: Boolean
    ) {
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        val params = mapOf(
            "screen" to screenName,
            "filter_value" to "$title - ${checked.getAnalitycsStringValue()}"
        )
        analyticsInteractor.track(
            "filter_single_checkbox_choose", params
        )
        analyticsInteractor.track(
            eventName = "filter_single_checkbox_choose", ecomParams = params
        )
    }

    /**
     * Logs `filter_show` with the summary of the given state before handing that state to the
     * bridge.
     */
    fun applyFilters(filtersState: FiltersState) {
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        val filterSummary = filtersState.formFilterSummary(bridge)
        val params = mapOf(
            "screen" to screenName,
            "filter_summary" to filterSummary
        )
        analyticsInteractor.track(
            eventName = "filter_show", params = params
        )
        analyticsInteractor.track(
            eventName = "filter_show", ecomParams = params
        )
        bridge.applyFilters(filtersState)
    }

    fun fetchFilters() {
        // Returns while a previous job is still active; a null job or a finished one lets a new
        // job start.
        if (filtersJob?.isActive == true) {
            return
        }

        // `buttonLoadingEvent` is cast to `MutableLiveData<Boolean>` to match the loading
        // parameter of `launchLoadingErrorJob`; the cast is unchecked because of the generic type.
        @Suppress("UNCHECKED_CAST")
        filtersJob = launchLoadingErrorJob(errorHandler, buttonLoadingEvent as MutableLiveData<Boolean>, block = { coroutineScope {
            val state = flowViewModel.filtersState

            // Clears any fullscreen error still shown from the previous attempt.
            flowViewModel.fullscreenErrorEvent.postValue(null)
            val storeId = storesInteractor.getFavoriteStoreId().toString()
            // Non-null only for a promotion feed, and used only to choose the request purpose.
            val exclusivePromotions = if (isPromotion) listOf("1") else null
            // Empty ranges become null here and then an empty list in the request, so the request
            // always carries a range list.
            val ranges = if (state.ranges.isNotEmpty()) state.ranges.map { it.toRequest() } else null

            val dependentFilterValues =
                if (state.filterEntries.isNotEmpty()) state.filterEntries.toFilterRequest() else null
            val responseDef = async {
                val isPrivilegesApplied = authTokenInteractor.isUserLoggedIn
                catalogInteractor.getFilters(
                    FiltersRequest(
                        categoryId = bridge.originCategoryIds?.firstOrNull(),
                        setId = bridge.setId?.toIntOrNull(),
                        filter = FilterRequest(
                            filter = dependentFilterValues,
                            range = ranges ?: emptyList(),
                            isFavorite = isFavorite,
                            isAlreadyBought = alreadyBought
                        ),
                        query = bridge.searchQuery,
                        sort = bridge.sortOptions.value,
                        purpose = when {
                            // Checked in order, so a promotion feed wins over a search query, and
                            // a search query wins over a set: a search inside a set is sent as
                            // `SEARCH_RESULT`.
                            exclusivePromotions != null -> FilterPurpose.PROMOTION_PAGE
                            bridge.searchQuery != null -> FilterPurpose.SEARCH_RESULT
                            bridge.setId != null -> FilterPurpose.LVL2_SET
                            else -> FilterPurpose.LVL2_CATEGORY
                        }
                    )
                )
            }

            val response = responseDef.await()
            if (isUpdate) {
                filtersLiveData.postValue(response.validFilters)
            }

            // On the first load (or the first after a clear) the list also goes to
            // `bridge.filterFirstInit`, and the flags flip so that later full fetches repost the
            // list.
            if (!firstLoadDone) {
                filtersLiveData.postValue(response.validFilters)
                bridge.filterFirstInit.postValue(response.validFilters)
                firstLoadDone = true
                isUpdate = true
                bridge.isFirstInitFilter = true
            }

            // Runs on every successful response, including refetches that skip reposting the
            // filter list.
            currentProductCount = response.countValue
        } })
    }

    /**
     * Resets both flags so that the next response is handled as a first load, empties the shared
     * state, and then refetches.
     */
    fun onClearFiltersClick() {
        isUpdate = false
        firstLoadDone = false
        flowViewModel.filtersState.clear()
        bridge.clickedCount = 0

        rangeChangeEnabled = false
        fetchFilters()
        if (firstLoadDone) {
            filtersLiveData.postValue(filtersLiveData.value ?: emptyList())
        }
        rangeChangeEnabled = true
        // After a clear, sorting goes back to popularity.
        bridge.sortOptions = CatalogSortOptions.BY_POPULARITY
    }

    /**
     * Range sliders only edit state in `onRangeFilterChanged`; the request is sent here, unless a
     * clear is in progress.
     */
    fun onRangeFilterApply() {
        if (rangeChangeEnabled) {
            fetchFilters()
        }
    }

    /**
     * `isUpdate` is cleared even when the change is then ignored.
     */
    fun onRangeFilterChanged(filterRange: FilterRange) {
        isUpdate = false
        if (!rangeChangeEnabled) return
        val filtersState = flowViewModel.filtersState
        val ranges = filtersState.ranges
        val updatedRanges = mutableListOf<FilterRange>()

        // If the filter is missing from the last posted list, the values count as default, so the
        // range is dropped.
        val isValuesDefault =
            filtersLiveData.value?.find { filter -> filter.id == filterRange.id }?.toRangeItem()
                ?.isValuesDefault(filterRange.minValue, filterRange.maxValue) ?: true

        // Default values remove the range, and any other values replace the entry with the same id
        // at the end; for example, `[price, weight]` with a new weight becomes `[price, weight']`.
        // An empty list yields just the new range.
        if (isValuesDefault) {
            updatedRanges.addAll(ranges.filter { it.id != filterRange.id })
        } else if (ranges.isEmpty()) {
            updatedRanges.add(filterRange)
        } else {
            updatedRanges.addAll(ranges.filter { it.id != filterRange.id })
            updatedRanges.add(filterRange)
        }

        filtersState.ranges = updatedRanges
    }

    fun onSortSelected(catalogSortOptions: CatalogSortOptions) {
        bridge.sortOptions = catalogSortOptions
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        val title = CatalogSortOptions.getTitle(catalogSortOptions)
        val params = mapOf(
            "screen" to screenName,
            "filter_value" to title
        )
        analyticsInteractor.track("filter_sorting", params)
        analyticsInteractor.track(eventName = "filter_sorting", ecomParams = params)
    }

    /**
     * `isUpdate` is cleared when the handler is created, not on each toggle; the returned lambda
     * always tracks the switch, even while changes are disabled.
     */
    fun onSwitchChanged(): (String, String, Boolean, String) -> Unit {
        isUpdate = false
        return { id: String, title: String, checked: Boolean, valuesId: String ->
            trackSwitch(title, checked)
            if (rangeChangeEnabled) {
                val filtersState = flowViewModel.filtersState
                val filterEntry = FilterEntry.SwitchFilterEntry(
                    valuePresentation = title,
                    valueId = valuesId,
                    id = id,
                    title = title
                )
                val updatedEntries = mutableListOf<FilterEntry>()
                // Drops any entry with this id and adds it back only if it is checked; for
                // example, unchecking `b` in `[a, b]` leaves `[a]`.
                updatedEntries.addAll(filtersState.filterEntries.filter { it.id != id })
                if (checked) {
                    updatedEntries.add(filterEntry)
                }
                filtersState.filterEntries = updatedEntries
                fetchFilters()
            }
        }
    }


    /**
     * Unlike the other events, `filter_clear` is sent only through `params`, not `ecomParams`.
     */
    fun trackFilterClear() {
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        val params = mapOf(
            "screen" to screenName,
        )
        analyticsInteractor.track(
            eventName = "filter_clear", params = params
        )
    }

    fun trackFilterEvent(
        filterRangeItem: FilterRangeItem, filterEvent: FilterEvent
    ) {
        val filterType = filterRangeItem.title
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName

        // Joins the current bounds with a comma, so a range from 10 to 50 is sent as `"10, 50"`.
        val value = filterRangeItem.currentValueFrom.toString() + ", " + filterRangeItem.currentValueTo

        val params = mapOf(
            "filter_type" to filterType,
            "screen" to screenName,
            "filter_value" to value
        )
        analyticsInteractor.track(
            eventName = filterEvent.eventName, params = params
        )
        analyticsInteractor.track(
            eventName = filterEvent.eventName, ecomParams = params
        )
    }
}
