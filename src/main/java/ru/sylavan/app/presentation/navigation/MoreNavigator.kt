package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Each method takes the caller's navController and defaults navOptions to defaultNavOptions().
 */
interface MoreNavigator {

    fun navigateFromMoreToProduct(
        navController: j_2,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    /**
     * previousScreen has no default here, so every caller must pass it, even if only as null.
     */
    fun navigateFromMoreToOnlineOrderDetailInfo(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: t_2? = defaultNavOptions()
    )

    fun navigateFromMoreToOfflineOrderDetailInfo(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    fun navigateFromMoreToSyviDor(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    /**
     * Though named for orders, these order flows are declared on this interface and reached from
     * the More section.
     */
    fun navigateFromOrderToChangeProducts(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: t_2? = defaultNavOptions()
    )

    fun navigateFromOrderToChangeParams(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )
}
