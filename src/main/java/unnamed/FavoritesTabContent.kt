package unnamed

import search.ui.NavRoute

/**
 * Route object the favourites tab points to; it carries no state.
 */
object FavoritesTabContent : NavRoute
