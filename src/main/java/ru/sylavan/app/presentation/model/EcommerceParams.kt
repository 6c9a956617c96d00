/*
 * Builds analytics parameters for a product from its position in a product sequence. Both
 * functions walk the whole sequence and match by id, with a 1-based position, so the first item
 * gives index "1".
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Always returns an object: if no item matches, the fields of a fresh EcommerceProductParams stay
 * unset.
 */
fun Sequence<ProductEntity>.getEcommerceProductParams(
        product: ProductEntity,
        isNavigateFromSearch: Boolean,
        itemListName: CharSequence,
        variant: ChangeQuantityVariant? = null,
        oldQuantity: Double?,
        screenName: EcomScreen? = null,
        searchQuery: String = "",
        searchHint: EcomAnalyticsInteractor.SearchHintData? = null
): EcommerceProductParams {
    val result = EcommerceProductParams()
    // No early exit, so if the id occurs twice the later match overwrites the earlier one.
    forEachIndexed { index, productItem ->
        if (productItem.id == product.id) {
            result.index = (index + 1).toString()
            // Search results are reported under a fixed list id instead of the list name.
            result.itemListId = if (isNavigateFromSearch) "Search_result" else itemListName.toString()
            result.isNavigateFromSearch = isNavigateFromSearch
            result.itemListName = itemListName.toString()
            result.changeQuantityVariant = variant
            result.oldProductQuantity = oldQuantity
            result.screen = screenName
            result.searchQuery = searchQuery
            result.searchHint = searchHint
        }
    }
    return result
}

/**
 * Returns null when no id matches, and never sets the search fields.
 */
fun Sequence<ProductEntity>.getEcommerceProductParamsOrNull(
        product: ProductEntity,
        itemListName: CharSequence,
        variant: ChangeQuantityVariant? = null,
        oldQuantity: Double?,
        screenName: EcomScreen? = null
): EcommerceProductParams? {
    var result: EcommerceProductParams? = null
    forEachIndexed { index, productItem ->
        if (productItem.id == product.id) {
            result = EcommerceProductParams().apply {
                this.index = (index + 1).toString()
                // Unlike the non-null version, the list id is always the list name.
                this.itemListId = itemListName.toString()
                this.itemListName = itemListName.toString()
                this.changeQuantityVariant = variant
                this.oldProductQuantity = oldQuantity
                this.screen = screenName
            }
        }
    }
    return result
}
