/*
 * Destination route that the catalog tab opens.
 */
package unnamed

import search.ui.NavRoute

object CatalogTabContent : NavRoute
