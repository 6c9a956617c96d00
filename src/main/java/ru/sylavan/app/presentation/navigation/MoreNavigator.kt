/*
 * Declares navigation from the More section to product and order detail screens, and from an order
 * to its change-products and change-params screens, with the NavController supplied by each
 * caller. Overriding functions cannot redeclare default values, so the defaults set here apply to
 * every implementation.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Each method takes the caller's navController and defaults navOptions to defaultNavOptions().
 */
interface MoreNavigator {

    fun navigateFromMoreToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * previousScreen has no default here, as in navigateFromOrderToChangeProducts, so callers must
     * always pass it, even as an explicit null.
     */
    fun navigateFromMoreToOnlineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateFromMoreToOfflineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateFromMoreToSyviDor(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateFromOrderToChangeProducts(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateFromOrderToChangeParams(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )
}
