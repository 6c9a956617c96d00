/*
 * Suspending step that fetches the given page number through the view model.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

class LoadNewPageCoroutine(val viewModel: FavoritesMainViewModel, val page: Int) {
    suspend fun invoke() {
        viewModel.fetchPage(page)
    }
}
