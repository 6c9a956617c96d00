/*
 * Describes a product listing query: category or set, filters, ranges, tags, search text, page and
 * sort. All fields are optional except sort, which defaults to "default".
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.main.filters.FilterVariant

class ProductsRequest(
    val categoryId: String? = null,
    val setId: String? = null,
    val filters: List<String>? = null,
    val ranges: List<String>? = null,
    val selectedTags: Set<String>? = null,
    val searchQuery: String? = null,
    val pageNumber: Int? = null,
    val sort: String = SORT_DEFAULT,
    val filterVariant: FilterVariant? = null,
) {
    companion object {
        const val AVAILABLE_ID = "1"
        /**
         * These strings are copied unchanged into SecondLevelRequest.sort by toSecondLevelRequest.
         */
        const val SORT_BY_NEWS_DESC = "new_desc"
        const val SORT_DEFAULT = "default"
        const val SORT_DISCOUNT_DESC = "discount_desc"
        const val SORT_PRICE_ASC = "price_asc"
        const val SORT_PRICE_DESC = "price_desc"
    }
}
