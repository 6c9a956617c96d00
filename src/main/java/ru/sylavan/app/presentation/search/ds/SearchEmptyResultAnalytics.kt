/*
 * Reports a screen-open analytics event for the nothing-found search preview, tagged with the
 * current search mode's analytics params.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.getAnalyticsParams

internal fun SearchFragmentDS.trackEmptyResult(
    state: SearchState,
    isLoading: Boolean,
) {
    // An EMPTY_RESULT display seen while still loading sends nothing; the event fires only after
    // loading ends.
    if (state.searchDisplay == SearchDisplay.EMPTY_RESULT && !isLoading) {
        manuallyTrackScreenOpen(
            screen = EcomScreen.SEARCH_PREVIEW_NOTHING_FOUND,
            forcedParams = viewModel.searchMode.getAnalyticsParams(),
        )
    }
}
