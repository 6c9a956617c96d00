/*
 * Carries a search run inside a named category, with optional prefilter settings, and passes the
 * query fields up to SearchParameters. The category supplies the fallback title and analytics
 * name.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import kotlinx.parcelize.Parcelize
import ru.sylavan.app.data.model.response.PrefilterSettings
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.presentation.search.ds.SearchMode

@Parcelize
class CategorySearchParameters(
    override val categoryName: String,
    override val prefilterSettings: PrefilterSettings?,
    override val searchQuery: String,
    override val prevQuery: String,
    override val searchHintData: EcomAnalyticsInteractor.SearchHintData,
    override val searchMode: SearchMode
) : SearchParameters(searchQuery, prevQuery, searchHintData, searchMode), CategoryParameters, Prefilter {
    /**
     * Used only when searchQuery is blank, since SearchParameters prefers the query.
     */
    override val searchNameForAnalytics: String
        get() = categoryForAnalytics
    override val searchTitle: String
        get() = categoryToolbarTitle
}
