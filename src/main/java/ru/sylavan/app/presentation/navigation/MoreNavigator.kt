package ru.sylavan.app.presentation.navigation

import androidx.recyclerview.widget.f_2
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2
import ru.sylavan.app.domain.analytics.EcomScreen

/**
 * Each method takes the caller's navController and defaults navOptions to f_2.b().
 */
interface MoreNavigator {

    fun navigateFromMoreToProduct(
        navController: j_2,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = f_2.b()
    )

    /**
     * previousScreen has no default here, so every caller must pass it, even if only as null.
     */
    fun navigateFromMoreToOnlineOrderDetailInfo(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: t_2? = f_2.b()
    )

    fun navigateFromMoreToOfflineOrderDetailInfo(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = f_2.b()
    )

    fun navigateFromMoreToSyviDor(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = f_2.b()
    )

    /**
     * Though named for orders, these order flows are declared on this interface and reached from
     * the More section.
     */
    fun navigateFromOrderToChangeProducts(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: t_2? = f_2.b()
    )

    fun navigateFromOrderToChangeParams(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = f_2.b()
    )
}
