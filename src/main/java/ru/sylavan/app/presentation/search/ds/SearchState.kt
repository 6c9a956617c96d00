/*
 * Holds the search screen's query, results and loading flag as Compose state and derives from them
 * which of four displays to show.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

import ru.sylavan.app.domain.model.SearchPreview
import ru.sylavan.app.domain.model.isEmpty

class SearchState(
    initialQueryFieldState: TextFieldValue,
    searchResults: SearchPreview?
) {
    var query by mutableStateOf(initialQueryFieldState)
    var searchResults by mutableStateOf(searchResults)
    var isLoading by mutableStateOf(false)

    /**
     * The checks run in order. Loading wins over everything, and a blank query shows the blank
     * view only while the results are still NON_INITIALIZED. Otherwise, whether the results are
     * empty decides.
     */
    val searchDisplay: SearchDisplay
        get() {
            return if (isLoading) {
                SearchDisplay.SKELETON
            } else if (query.text.isBlank() && searchResults == SearchPreview.NON_INITIALIZED) {
                SearchDisplay.BLANK_QUERY
            } else if (searchResults.isEmpty()) {
                SearchDisplay.EMPTY_RESULT
            } else {
                SearchDisplay.RESULTS
            }
        }
}
