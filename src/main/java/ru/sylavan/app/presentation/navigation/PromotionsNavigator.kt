/*
 * Declares navigation from promotion screens to a product list, along with constant argument key
 * names.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.presentation.model.ProductListParameters

interface PromotionsNavigator {

    companion object {

        const val KEY_TEXT_PAGE_ID = "textPageId"
        const val PROMO_ID = "promoId"
        const val ACTION_ID = "actionId"
    }

    /**
     * Callers supply their own NavController, and navOptions defaults to null when omitted.
     */
    fun navigateFromPromotionsToProductList(
        navController: NavController,
        parameters: ProductListParameters,
        navOptions: NavOptions? = null,
    )
}
