/*
 * Forwards a favorites error event to the fragment's fullscreen error display, so that fragment
 * method can be passed wherever a one-argument function is expected.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.main.favorites.main.model.FavoritesErrorEvent

internal class FullscreenErrorAction(
    private val fragment: FavoritesMainFragment
) : (FavoritesErrorEvent) -> Unit {
    override fun invoke(error: FavoritesErrorEvent) {
        fragment.showFullscreenFavoritesError(error)
    }
}
