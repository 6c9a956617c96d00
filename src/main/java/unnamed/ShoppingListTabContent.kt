/*
 * Singleton route object that the shopping list navigation item targets.
 */
package unnamed

import search.ui.NavRoute

object ShoppingListTabContent : NavRoute
