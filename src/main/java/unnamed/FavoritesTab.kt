/*
 * Favorites navigation item with its label, active and inactive icons, and content route.
 */
package unnamed

import search.ui.NavigationItem
import ru.sylavan.app.R

object FavoritesTab : NavigationItem(
    2,
    R.string.favorites,
    R.drawable.ic_not_liked_active,
    R.drawable.ic_not_liked_inactive,
    FavoritesTabContent
)
