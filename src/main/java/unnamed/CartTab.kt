/*
 * Defines the cart bottom-navigation tab as a NavigationItem whose constructor arguments map
 * one-to-one onto the base fields.
 */
package unnamed

import ru.sylavan.app.R
import search.ui.NavigationItem
import search.ui.NavRoute

class CartTab(
    tabId: Int,
    tabName: Int,
    iconSelected: Int,
    iconUnselected: Int,
    content: NavRoute,
    badgeCounter: String?
) : NavigationItem(
    id = tabId,
    title = tabName,
    selectedIcon = iconSelected,
    unselectedIcon = iconUnselected,
    route = content,
    badgeCounter = badgeCounter
) {
    companion object {
        /**
         * Shared instance with tabId 3 and no badge; offlineItems in CatalogTabs later sets its
         * badge to "12".
         */
        val CART = CartTab(
            tabId = 3,
            tabName = R.string.fragment_cart_title,
            iconSelected = R.drawable.ic_tab_shopping_cart_active,
            iconUnselected = R.drawable.ic_tab_shopping_cart_inactive,
            content = CartTabContent,
            badgeCounter = null
        )
    }
}
