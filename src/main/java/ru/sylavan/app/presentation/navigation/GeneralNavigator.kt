/*
 * Declares navigation from the general section to product, individual product detail, search,
 * order detail and other screens. Each method receives the caller's NavController and an optional
 * EcomScreen previousScreen that defaults to null. Implementations cannot redeclare the defaults
 * set here, and default expressions such as the search NavOptions builder run anew on each call
 * that omits the argument.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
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
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateFromIndividualProductToDetail(
        navController: NavController,
        actionId: String,
        promoId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null
    )

    fun navigateFromGeneralToSyviDor(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * Unlike most siblings, navOptions comes before previousScreen here, so a positional third
     * argument is taken as the NavOptions; passing previousScreen by name avoids the mix-up.
     */
    fun navigateFromGeneralToOblevex(
        navController: NavController,
        navOptions: NavOptions? = null,
        previousScreen: EcomScreen? = null
    )

    fun navigateFromGeneralToAlreadyBought(
        navController: NavController,
        navOptions: NavOptions? = null,
        previousScreen: EcomScreen? = null
    )

    fun navigateFromGeneralToOnlineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * mode and extras have no defaults but follow the defaulted categoryId and navOptions, so a
     * call keeping those defaults must pass mode and extras by name, e.g.
     * navigateFromGeneralToSearch(nc, mode = m, extras = e).
     */
    fun navigateFromGeneralToSearch(
        navController: NavController,
        categoryId: String = "",
        mode: SearchMode,
        previousScreen: EcomScreen? = null,
        // Fade animation, popping up to the search destination inclusively
        navOptions: NavOptions? = NavOptions.Builder().setFadeAnim()
            .setPopUpTo(R.id.search, true)
            .build(),
        extras: Navigator.Extras
    )

    fun navigateFromGeneralToIndividualProduct(
        navController: NavController,
        title: String = "",
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = null
    )

    companion object {
        // The values are plain strings; KEY_NAME holds "title", which matches the title parameter
        // of navigateFromGeneralToIndividualProduct rather than the constant's own name.
        const val KEY_ACTION_ID: String = "actionId"

        const val KEY_PROMO_ID: String = "promoId"

        const val KEY_NAME: String = "title"
    }
}
