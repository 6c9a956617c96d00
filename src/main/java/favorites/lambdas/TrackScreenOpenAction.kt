/*
 * Exposes the fragment's manual screen-open tracking as a no-argument callback for callers that
 * expect a function.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class TrackScreenOpenAction(
    private val fragment: FavoritesMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
