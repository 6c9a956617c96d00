/*
 * Fetches page 1 through the view model and, once that finishes, updates the bottom navigation
 * shopping-list counter.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

class LoadInitialPageCoroutine(val viewModel: FavoritesMainViewModel) {
    suspend fun invoke() {
        viewModel.fetchPage(1)
        viewModel.bottomNavViewModel.updateShoppingListCounter()
    }
}
