/*
 * Declares a singleton that implements NavRoute and adds no members of its own.
 */
package unnamed

import search.ui.NavRoute

object DefaultOrderTotalCallbacks: NavRoute
