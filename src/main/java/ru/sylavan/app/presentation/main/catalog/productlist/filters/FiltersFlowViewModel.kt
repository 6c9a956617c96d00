/*
 * Holds the filter state and one-shot events that the screens of the catalog filters flow share,
 * and sends analytics for that flow. Screens read `filtersState` and fire the events (for example,
 * through `openProductList`) instead of talking to each other directly. Each analytics call is
 * tagged with the screen name of the main catalog filters screen. `FiltersMainViewModel` takes
 * this view model as a dependency and writes into the same `filtersState` and
 * `fullscreenErrorEvent`.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FiltersState
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.formFilterSummary
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.SingleLiveEvent

class FiltersFlowViewModel(
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * One mutable `FiltersState` for the whole flow: `FiltersMainViewModel` reads it to build
     * requests and writes ranges and entries back into it.
     */
    val filtersState = FiltersState()

    val refreshProductsCountEvent = SingleLiveEvent<Unit>()
    /**
     * Nullable so that a null can be posted to clear a shown error, as
     * `FiltersMainViewModel.fetchFilters` does before each request.
     */
    val fullscreenErrorEvent = SingleLiveEvent<ErrorEvent?>()
    val fullscreenErrorRetryEvent = SingleLiveEvent<Unit>()
    val openProductListEvent = SingleLiveEvent<Unit>()

    fun openProductList() = openProductListEvent.call()

    fun trackEvent(event: String) {
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        val params = mapOf(
            "screen" to screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackFilterApply(
        filtersState: FiltersState,
        bridge: ProductListBridge
    ) {
        val screenName = EcomScreen.CATALOG_FILTERS_MAIN.screenName
        // Uses the `filtersState` argument, not this view model's own property, and passes `true`
        // as the second argument, where `FiltersMainViewModel.applyFilters` passes only the
        // bridge.
        val filterSummary = filtersState.formFilterSummary(bridge, true)
        val params = mapOf(
            "screen" to screenName,
            "filter_summary" to filterSummary
        )
        // Tracked twice, once with params and once with ecomParams, so each channel gets the
        // same map.
        analyticsInteractor.track(
            eventName = "filter_apply", params = params
        )
        analyticsInteractor.track(
            eventName = "filter_apply", ecomParams = params
        )
    }
}
