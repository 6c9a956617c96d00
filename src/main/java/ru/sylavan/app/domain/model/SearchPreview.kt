package ru.sylavan.app.domain.model

import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import ru.sylavan.app.presentation.search.model.SearchBrand
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS
import ru.sylavan.app.presentation.search.model.toSearchBrand
import ru.sylavan.app.presentation.search.model.tags.toSearchTagEntity

data class SearchPreview(
    val suggestions: List<LastQueryOrSuggestionItem>,
    val brands: List<SearchBrand>,
    val tags: List<SearchTagEntity>,
    val totalProductsCount: String,
    val productsPreview: List<SearchProductPreview>
) {
    /**
     * Keeps only digit characters and parses them, so "1 234 items" becomes 1234; with no digits,
     * as in NON_INITIALIZED, toInt throws NumberFormatException.
     */
    val decimalProductCount: Int
        get() = totalProductsCount.filter { it.isDigit() }.toInt()

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and each instance,
     * copies included, gets a fresh LazyListState.
     */
    val suggestionsListState = LazyListState()

    val tagsListState = LazyListState()

    companion object {
        val NON_INITIALIZED = SearchPreview(
            suggestions = emptyList(),
            brands = emptyList(),
            tags = emptyList(),
            totalProductsCount = "",
            productsPreview = emptyList()
        )
    }
}

fun SearchPreview?.isEmpty(): Boolean {
    // && binds tighter than ||, so null counts as empty, anything equal to NON_INITIALIZED does
    // not, and any other preview is empty only when all four lists are empty.
    return this == null || this != SearchPreview.NON_INITIALIZED
            && this.productsPreview.isEmpty()
            && this.tags.isEmpty()
            && this.brands.isEmpty()
            && this.suggestions.isEmpty()
}

/**
 * A null response gives null; null lists become empty lists, and each suggestion string is tagged
 * as coming from a hint.
 */
fun SearchPreviewResponse?.toDomainModel(productsPreview: List<SearchProductPreview>): SearchPreview? {
    if (this == null) return null
    return SearchPreview(
        suggestions = this.suggestions?.map { hint ->
            LastQueryOrSuggestionItem(
                value = hint,
                source = SearchViewModelDS.QuerySource.FROM_HINT
            )
        } ?: emptyList(),
        brands = this.brands?.map { it.toSearchBrand() } ?: emptyList(),
        tags = this.tags?.map { it.toSearchTagEntity() } ?: emptyList(),
        totalProductsCount = this.totalProductsCount,
        productsPreview = productsPreview
    )
}
