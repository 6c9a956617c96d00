/*
 * More navigation item with its label, active and inactive icons, and route.
 */
package unnamed

import search.ui.NavigationItem
import ru.sylavan.app.R

object MoreTab : NavigationItem(
    4,
    R.string.more,
    R.drawable.ic_tab_more_active,
    R.drawable.ic_tab_more_inactive,
    MoreTabContent
)
