package ru.sylavan.app.presentation.search.ds

/**
 * What the search screen shows; SearchState.searchDisplay picks one.
 */
enum class SearchDisplay {
    SKELETON,
    BLANK_QUERY,
    EMPTY_RESULT,
    RESULTS,
}
