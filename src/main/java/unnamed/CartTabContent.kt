/*
 * Destination route that the cart tab opens.
 */
package unnamed

import search.ui.NavRoute

object CartTabContent : NavRoute
