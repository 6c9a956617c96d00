/*
 * Holds the parameters of a search preview request and turns them into a query map of strings. The
 * counts default to the companion constants, and the companion also fixes the name of each query
 * key.
 */
package ru.sylavan.app.domain.model

class SearchPreviewRequest(
    val storeId: String, val isAdult: Boolean, val userId: String? = null,
    val searchQuery: String, val categoryIds: List<String>? = null,
    val suggestionsCount: Int = DEFAULT_SUGGEST_COUNT,
    val brandsCount: Int = DEFAULT_BRANDS_COUNT,
    val categoriesCount: Int = DEFAULT_CATEGORIES_COUNT,
    val productsCount: Int = DEFAULT_PRODUCTS_COUNT
) {

    companion object {
        const val DEFAULT_SUGGEST_COUNT = 1
        const val DEFAULT_BRANDS_COUNT = 2
        const val DEFAULT_CATEGORIES_COUNT = 2
        const val DEFAULT_PRODUCTS_COUNT = 10

        const val STORE_ID_KEY = "StoreId"
        const val USER_ID_KEY = "UserId"
        const val IS_ADULT_KEY = "IsAdult"

        const val SEARCH_KEY = "Search"

        const val SUGGESTIONS_COUNT_KEY = "SuggestionsCount"
        const val BRANDS_COUNT_KEY = "BrandsCount"
        const val CATEGORIES_COUNT_KEY = "CategoriesCount"
        const val PRODUCTS_COUNT_KEY = "ProductsCount"
    }

    /**
     * Null values are dropped before conversion to strings, so a null userId leaves out the UserId
     * key. For example, storeId "5", isAdult true, searchQuery "milk" and the default counts give
     * seven entries, with IsAdult "true" and ProductsCount "10".
     */
    fun constructQueryMap() = mapOf(
        STORE_ID_KEY to storeId,
        SEARCH_KEY to searchQuery,
        USER_ID_KEY to userId,
        IS_ADULT_KEY to isAdult,
        SUGGESTIONS_COUNT_KEY to suggestionsCount,
        BRANDS_COUNT_KEY to brandsCount,
        CATEGORIES_COUNT_KEY to categoriesCount,
        PRODUCTS_COUNT_KEY to productsCount
    )
        .filter { (_, value) -> value != null }
        .mapValues { (_, value) -> value.toString() }
}
