package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

/**
 * Refresh action of the favourites error sheet on the home page: loads the page blocks again.
 */
class FavoritesRetryAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.startModulesRequest(true)
    }
}
