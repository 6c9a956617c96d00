/*
 * Singleton route object that the more navigation item targets.
 */
package unnamed

import search.ui.NavRoute

object MoreTabContent : NavRoute
