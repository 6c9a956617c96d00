package ru.sylavan.app.presentation.search.ds

import kotlinx.coroutines.delay
import ru.sylavan.app.domain.model.SearchPreview

/** 500мс лаг + ветвление (пустой или пробельный запрос / реальный поиск). */
internal suspend fun SearchViewModelDS.searchQueryChanged(query: String) {
    // Debounce: if the calling job is cancelled by a newer query within 500 ms, nothing below
    // runs.
    delay(500)
    // Blank or whitespace-only input resets results instead of searching.
    if (query.isBlank()) {
        state.searchResults = SearchPreview.NON_INITIALIZED
    } else {
        loadSearchResults(query)
    }
}
