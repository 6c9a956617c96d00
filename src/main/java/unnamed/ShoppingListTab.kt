/*
 * Shopping list navigation item with its label, active and inactive list icons, and route.
 */
package unnamed

import search.ui.NavigationItem
import ru.sylavan.app.R

object ShoppingListTab : NavigationItem(
    3,
    R.string.shopping_list_tab,
    R.drawable.ic_my_lists_active,
    R.drawable.ic_my_lists_inactive,
    ShoppingListTabContent
)
