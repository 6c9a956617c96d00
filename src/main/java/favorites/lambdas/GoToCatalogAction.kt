/*
 * Zero-argument action that tracks the go-to-catalog button event and then navigates to the
 * catalog.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class GoToCatalogAction(val fragment: FavoritesMainFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.trackFavoritesEvent("button_go_to_catalog")
        viewModel.navigateToCatalog()
    }
}
