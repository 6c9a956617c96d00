/*
 * Bottom-tab entry for favorites, with a fixed tag and menu id, whose fragment getter builds a new
 * FavoritesFlowFragment on each read.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.favorites.FavoritesFlowFragment

class FavoritesTab: TabItem() {

    override val tag: String = "FavoritesTab"

    override val fragment: FavoritesFlowFragment
        get() = FavoritesFlowFragment()

    override val itemId: Int = R.id.favorites

}
