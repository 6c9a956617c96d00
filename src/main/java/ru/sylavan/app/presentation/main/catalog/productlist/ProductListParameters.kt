package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Parcelable

/**
 * What a product list is opened for: each subtype names its own source (category, brand, search,
 * set, combo) and says how the list is titled and reported.
 */
sealed class ProductListParameters : Parcelable {
    abstract val type: Type
    abstract val toolbarTitle: String
    abstract val categoryNameForAnalytics: String

    enum class Type {
        STANDARD,
        SEARCH_RESULT,
        PROMOTION_FEED
    }

    /**
     * Where a catalog link leads; the backend sends it as a number (see LinkTypeAdapter).
     */
    enum class LinkType {
        SEARCH_TYPE,
        ALREADY_BOUGHT_TYPE,
        OBLEVEX
    }
}
