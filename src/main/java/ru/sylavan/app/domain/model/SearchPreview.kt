package ru.sylavan.app.domain.model

import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import ru.sylavan.app.presentation.search.model.SearchBrand
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

data class SearchPreview(
    val suggestions: List<LastQueryOrSuggestionItem>,
    val brands: List<SearchBrand>,
    val tags: List<SearchTagEntity>,
    val totalProductsCount: String,
    val productsPreview: List<SearchProductPreview>
) {
    /**
     * Only the digits are kept, so "1 234" gives 1234. An empty string, as in NON_INITIALIZED,
     * makes toInt() throw.
     */
    val decimalProductCount: Int
        get() = totalProductsCount.filter { it.isDigit() }.toInt()

    /**
     * These list states live in the instance and are not constructor parameters, so they stay out
     * of equals and copy.
     */
    val suggestionsListState = LazyListState()

    val tagsListState = LazyListState()

    companion object {
        // This is a placeholder value with empty lists and an empty count string.
        val NON_INITIALIZED = SearchPreview(
            suggestions = emptyList(),
            brands = emptyList(),
            tags = emptyList(),
            totalProductsCount = "",
            productsPreview = emptyList()
        )
    }
}
