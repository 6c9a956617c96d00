/*
 * Reports the nothing-found search results screen for AI-ready errors, tagging it with the current
 * search mode's analytics params.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import app.deeplink.AppError
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.getAnalyticsParams

/** Tracks the nothing-found search results screen when the state reports it. */
suspend fun trackSearchEmptyResult(
    fragment: ProductListFragmentDS,
    event: AppError?,
) {
    // Null or any other error tracks nothing. The same check gates catalog tracking in
    // NavigationHandler.
    if (event is AppError.TrackingError.AiReadyError) {
        fragment.manuallyTrackScreenOpen(
            screen = EcomScreen.SEARCH_RESULTS_NOTHING_FOUND,
            forcedParams = fragment.viewModel.searchMode.getAnalyticsParams(),
        )
    }
}
