/*
 * Builds the two bottom-navigation tab sets and shows one of them depending on connectivity. Both
 * lists reuse the same companion tab instances, and their initializers set badge text on those
 * instances.
 */
package unnamed

import androidx.compose.runtime.Composable
import theme.LocalAppColors
import search.ui.BottomNavigation
import search.ui.NavigationItem

// The badge is set on the shared tab instance, so both lists see it
@JvmField
val onlineItems = arrayListOf(
    StorageTab.HOME,
    CatalogTab.CATALOG,
    BadgeTab.BADGE.apply { badgeCounter = "1" },
    OrdersTab.ORDERS,
    OrganizationTab.ORGANIZATIONS_LIST
)

@JvmField
val offlineItems = arrayListOf(
    StorageTab.HOME,
    CatalogTab.CATALOG,
    BadgeTab.BADGE,
    CartTab.CART.apply { badgeCounter = "12" },
    OrganizationTab.ORGANIZATIONS_LIST
)

@Composable
fun showItemsList(
    isOnline: Boolean,
    onlineItemsList: List<NavigationItem>,
    offlineItemsList: List<NavigationItem>,
    onItemClick: (NavigationItem) -> Unit
) {
    val items = if (isOnline) onlineItemsList else offlineItemsList
    // selectedItem is always StorageTab.HOME here; taps are only passed on to onItemClick.
    BottomNavigation(
        items = items,
        selectedTabBackgroundColor = LocalAppColors.current.regularOrange,
        unSelectedTabBackgroundColor = LocalAppColors.current.regularGrey,
        selectedTabIconTint = LocalAppColors.current.regularOrange,
        selectedItem = StorageTab.HOME,
        onNavItemClick = onItemClick
    )
}
