/*
 * Declares navigation within the product flow to another product, a product list, product
 * information, store availability and an offer description, plus a finishProductFlow call that
 * takes no arguments.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeInModalOutAnim
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters

interface ProductNavigator {

    fun finishProductFlow()

    fun navigateFromProductDetailToProductList(
        navController: NavController,
        parameters: ProductListParameters,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null
    )

    fun navigateFromProductToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * productName comes before productId here, the reverse of navigateFromProductToProduct; both
     * are String, so a swapped positional call still compiles, and named arguments avoid that.
     */
    fun navigateFromProductToInformation(navController: NavController, productName: String, productId: String,
            previousScreen: EcomScreen?, navOptions: NavOptions? = defaultNavOptions())

    fun navigateToAvailabilityInStores(
        productId: String,
        productName: String,
        navController: NavController,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * navOptions is non-null here, so callers cannot pass null to drop the animation; omitting it
     * builds a fresh NavOptions with setFadeInModalOutAnim() on each call.
     */
    fun navigateToIndividualOfferDesc(
        description: String,
        navController: NavController,
        navOptions: NavOptions = NavOptions.Builder().setFadeInModalOutAnim().build()
    )

    companion object {
        const val KEY_PRODUCT_ID: String = "productId"

        const val KEY_DESCRIPTION: String = "description"

        const val KEY_PRODUCT_NAME: String = "productName"

        const val KEY_PRODUCT_PARAMS: String = "productParameters"
    }
}
