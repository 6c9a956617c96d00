/*
 * Singleton route object that the general navigation item points to.
 */
package unnamed

import search.ui.NavRoute

object GeneralTabContent : NavRoute
