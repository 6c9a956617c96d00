package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcelable

/**
 * What a product list shows: a category, a search, a brand, a promotion feed or a set. Each kind
 * gives the list type, the toolbar title and the name reported to analytics.
 */
abstract class ProductListParameters : Parcelable {

    abstract val type: Type
    abstract val toolbarTitle: String
    abstract val categoryNameForAnalytics: String

    enum class Type {
        STANDARD,
        SEARCH_RESULT,
        PROMOTION_FEED,
    }

    /**
     * Where a catalog link leads: a search result, the already-bought list or the oblevex list.
     */
    enum class LinkType {
        SEARCH_TYPE,
        ALREADY_BOUGHT_TYPE,
        OBLEVEX,
    }
}
