/*
 * Sends the query text to the view model, unless the interaction flag is set; then it only clears
 * that flag.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState

fun SearchFragmentDS.syncSearchQuery(
    state: SearchState,
    searchBarInteractionState: MutableState<Boolean>,
) {
    if (searchBarInteractionState.value) {
        searchBarInteractionState.value = false
    } else {
        viewModel.onSearchQueryChanged(state.query.annotatedString.text)
    }
}
