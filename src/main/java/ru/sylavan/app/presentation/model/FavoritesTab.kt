package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.favorites.FavoritesFlowFragment

/**
 * Bottom tab for favorites; the tag names the fragment and the item id matches R.id.favorites.
 */
class FavoritesTab: TabItem() {

    override fun getTag(): String = "FavoritesTab"

    override fun getFragment(): FavoritesFlowFragment = FavoritesFlowFragment()

    override fun getItemId(): Int = R.id.favorites

}
