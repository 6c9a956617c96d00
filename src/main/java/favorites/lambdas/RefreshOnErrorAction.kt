/*
 * Retry action for the error state: it reloads products and then tracks the error_update event.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class RefreshOnErrorAction(val fragment: FavoritesMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshProducts()
        fragment.viewModel.trackFavoritesEvent("error_update")
    }
}
