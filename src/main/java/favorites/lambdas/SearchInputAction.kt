/*
 * Zero-argument action that tracks a search-input click and opens search from the binding's search
 * view with a shared transition, using the default search mode.
 */
package favorites.lambdas

import ru.sylavan.app.databinding.FrFavoritesMainBinding
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class SearchInputAction(val fragment: FavoritesMainFragment, val binding: FrFavoritesMainBinding) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSearchInputClick()
        fragment.toSearchWithSharedTransition(binding.search, fragment.viewModel.getSearchMode())
    }
}
