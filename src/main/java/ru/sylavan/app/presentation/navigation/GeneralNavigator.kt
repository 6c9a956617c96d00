package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController as j_2
import androidx.navigation.NavOptions as t_2
import androidx.navigation.Navigator as w_2
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.presentation.search.ds.SearchMode

/**
 * Most methods default navOptions to defaultNavOptions() and the rest to null; a caller passing null
 * explicitly drops the default animation.
 */
interface GeneralNavigator {

    fun navigateFromHomeToProduct(
        navController: j_2,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    fun navigateFromIndividualProductToDetail(
        navController: j_2,
        actionId: String,
        promoId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null
    )

    fun navigateFromGeneralToSyviDor(
        navController: j_2,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    /**
     * Here navOptions comes before previousScreen, unlike the other methods, so positional callers
     * must use this order.
     */
    fun navigateFromGeneralToOblevex(
        navController: j_2,
        navOptions: t_2? = null,
        previousScreen: EcomScreen? = null
    )

    fun navigateFromGeneralToAlreadyBought(
        navController: j_2,
        navOptions: t_2? = null,
        previousScreen: EcomScreen? = null
    )

    fun navigateFromGeneralToOnlineOrderDetailInfo(
        navController: j_2,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = defaultNavOptions()
    )

    /**
     * categoryId defaults to an empty string for a search with no category, while mode and extras
     * have no defaults and must always be passed.
     */
    fun navigateFromGeneralToSearch(
        navController: j_2,
        categoryId: String = "",
        mode: SearchMode,
        previousScreen: EcomScreen? = null,
        // Fade animation, popping up to the search destination inclusively
        navOptions: t_2? = t_2.Builder().setFadeAnim()
            // Search results are added on top of the search destination, with earlier copies
            // removed, because the flag on the next line makes the pop inclusive.
            .setPopUpTo(R.id.search, true)
            .build(),
        extras: w_2.Extras
    )

    fun navigateFromGeneralToIndividualProduct(
        navController: j_2,
        title: String = "",
        previousScreen: EcomScreen? = null,
        navOptions: t_2? = null
    )

    /**
     * These keys are the argument names the target screens read back, so renaming one breaks the
     * screen that receives it.
     */
    companion object {
        const val KEY_ACTION_ID: String = "actionId"

        const val KEY_PROMO_ID: String = "promoId"

        const val KEY_NAME: String = "title"
    }
}
