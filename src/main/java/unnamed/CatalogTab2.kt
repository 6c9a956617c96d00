/*
 * Defines the catalog bottom-navigation tab by passing each constructor argument straight to
 * NavigationItem.
 */
package unnamed

import ru.sylavan.app.R
import search.ui.NavigationItem
import search.ui.NavRoute

class CatalogTab(tabId: Int,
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
         * Shared instance with tabId 1, routed to CatalogTabContent, and no badge; nothing shown
         * here assigns a badge to it.
         */
        val CATALOG = CatalogTab(
            tabId = 1,
            tabName = R.string.catalog,
            iconSelected = R.drawable.ic_tab_catalog_active,
            iconUnselected = R.drawable.ic_tab_catalog_inactive,
            content = CatalogTabContent,
            badgeCounter = null
        )
    }
}
