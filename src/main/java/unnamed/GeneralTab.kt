/*
 * General navigation item with its label, active and inactive logo icons, and content route.
 */
package unnamed

import search.ui.NavigationItem
import ru.sylavan.app.R

object GeneralTab : NavigationItem(
    0,
    R.string.general,
    R.drawable.ic_tab_logo_active,
    R.drawable.ic_tab_logo_inactive,
    GeneralTabContent
)
