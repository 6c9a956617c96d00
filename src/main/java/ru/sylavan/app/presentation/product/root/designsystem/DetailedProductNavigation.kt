/*
 * Each destination carries only the arguments its screen needs. A nullable productName is turned
 * into an empty string when the fragment navigates.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters

/**
 * Destinations the product card opens itself (ProductFragmentDS.handleLocalNavigation).
 */
sealed interface DetailedProductNavigation : CommonNavigation {

    data class ToProductList(val parameters: ProductListParameters) : DetailedProductNavigation

    /**
     * productId identifies the product, and productName is only shown, so it may be null.
     */
    data class ToInformation(val productId: String, val productName: String?) : DetailedProductNavigation

    data class ToCalvoRia(val productId: String, val productName: String?) : DetailedProductNavigation
}
