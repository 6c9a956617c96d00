/*
 * Declares how the favorites screen opens a product or search. Both methods require a non-null
 * NavController, unlike the nullable controllers taken by DeepLinkNavigator.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.Navigator.Extras
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.presentation.search.ds.SearchMode

interface FavoriteNavigation {

    fun navigateFromFavoriteToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * The default options fade and pop the back stack up to and including R.id.search, so an
     * existing search entry is replaced rather than stacked. extras is required here.
     */
    fun navigateFromFavoriteToSearch(
        navController: NavController,
        categoryId: String = "",
        mode: SearchMode,
        navOptions: NavOptions = NavOptions
            .Builder()
            .setFadeAnim()
            .setPopUpTo(R.id.search, true)
            .build(),
        extras: Extras,
        previousScreen: EcomScreen? = null
    )
}
