package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeInModalOutAnim
import ru.sylavan.app.presentation.model.ProductListParameters

interface ProductNavigator {

    fun finishProductFlow()

    fun navigateFromProductDetailToProductList(
        navController: j_2,
        parameters: ProductListParameters,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null
    )

    fun navigateFromProductToProduct(
        navController: j_2,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    /**
     * previousScreen has no default here, and productName comes before productId, the reverse of
     * the other product methods.
     */
    fun navigateFromProductToInformation(navController: j_2, productName: String, productId: String,
            previousScreen: EcomScreen?, navOptions: t_2? = defaultNavOptions())

    /**
     * Unlike the other methods, navController comes after the product fields here.
     */
    fun navigateToAvailabilityInStores(
        productId: String,
        productName: String,
        navController: j_2,
        navOptions: t_2? = defaultNavOptions()
    )

    fun navigateToIndividualOfferDesc(
        description: String,
        navController: j_2,
        navOptions: t_2 = t_2.Builder().setFadeInModalOutAnim().build()
    )

    /**
     * Argument keys the product screens read; changing a value breaks the receiving screen.
     */
    companion object {
        const val KEY_PRODUCT_ID: String = "productId"

        const val KEY_DESCRIPTION: String = "description"

        const val KEY_PRODUCT_NAME: String = "productName"

        const val KEY_PRODUCT_PARAMS: String = "productParameters"
    }
}
