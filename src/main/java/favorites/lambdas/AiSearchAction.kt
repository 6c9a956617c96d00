/*
 * Zero-argument action chosen by type. Type 0 tracks the AI search click and opens search from the
 * fragment's search view with a shared transition. Any other type passes the product from a UI
 * state to a click callback.
 */
package favorites.lambdas

import ru.sylavan.app.databinding.FrFavoritesMainBinding
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class AiSearchAction(val type: Int, val first: Any, val second: Any) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = first as FavoritesMainFragment
                fragment.viewModel.trackOnAiSearchClick()
                // Passes true to getSearchMode, while the plain search input action uses the
                // default.
                fragment.toSearchWithSharedTransition((second as FrFavoritesMainBinding).search, fragment.viewModel.getSearchMode(true))
            }
            else -> {
                val clickAction = first as (Any?) -> Unit
                // If productEntityWithCacheState is null, the callback receives null.
                clickAction.invoke((second as ProductUIState).productEntityWithCacheState?.item)
            }
        }
    }
}
