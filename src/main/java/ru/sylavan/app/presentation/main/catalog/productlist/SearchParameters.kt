/*
 * Common base for search-result product lists. Subclasses supply a fallback title and analytics
 * name. A non-blank search query takes priority over both.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.HintType
import ru.sylavan.app.presentation.search.ds.SearchMode

sealed class SearchParameters(
    open val searchQuery: String,
    open val prevQuery: String,
    open val searchHintData: EcomAnalyticsInteractor.SearchHintData?,
    open val searchMode: SearchMode?
) : ProductListParameters() {

    abstract val searchNameForAnalytics: String
    abstract val searchTitle: String

    /**
     * For a brand or category hint, the query used is prevQuery. A null hint or any other hint
     * type uses searchQuery.
     */
    val actualSearchQuery: String
        get() = when (searchHintData?.searchType) {
            HintType.BRAND, HintType.CATEGORY -> {
                prevQuery
            }

            else -> searchQuery
        }

    override val type: Type
        get() = Type.SEARCH_RESULT
    /**
     * For example, a query of "  " is blank, so searchTitle is shown.
     */
    override val toolbarTitle: String
        get() = if (searchQuery.isNotBlank()) searchQuery else searchTitle
    override val categoryNameForAnalytics: String
        get() = if (searchQuery.isNotBlank()) searchQuery else searchNameForAnalytics
}
