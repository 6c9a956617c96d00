/*
 * Mutable, serializable analytics context for one product event: list position and identity,
 * search origin and query, screen, quantity-change variant with the previous quantity, search hint
 * and applied filters.
 */
package ru.sylavan.app.presentation.model

import java.io.Serializable

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Every field has a default, so callers set only what they know; Java serialization also needs any
 * non-null nested value to be serializable.
 */
data class EcommerceProductParams(
    var index: String = "",
    var itemListId: String = "",
    var itemListName: String = "",
    var isNavigateFromSearch: Boolean = false,
    var searchQuery: String = "",
    var screen: EcomScreen? = null,
    var changeQuantityVariant: ChangeQuantityVariant? = null,
    var oldProductQuantity: Double? = null,
    var searchHint: EcomAnalyticsInteractor.SearchHintData? = null,
    var appliedFilters: EcomAnalyticsInteractor.AppliedFilters? = null
): Serializable
