/*
 * Shows the tag chip list only when the chip collection is non-empty, then makes its adapter
 * rebind every item.
 */
package favorites.lambdas

import androidx.core.view.isVisible
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class FavoriteTagsRenderer(
    private val fragment: FavoritesMainFragment
) : (Collection<*>) -> Unit {
    override fun invoke(chips: Collection<*>) {
        fragment.binding.favoriteTagsRecyclerView.run {
            isVisible = chips.isNotEmpty()
            // If no adapter is attached, nothing is rebound.
            adapter?.notifyDataSetChanged()
        }
    }
}
