/*
 * Retries after an error by refreshing the favorites products, then tracking error_update through
 * the same view model.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class RefreshOnErrorAltAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshProducts()
        fragment.viewModel.trackFavoritesEvent("error_update")
    }
}
