/*
 * A no-argument callback: kind 0 reports a basket-changes dialog event through the fragment's view
 * model, and any other kind runs the action of the ListActions target.
 */
package favorites.lambdas

import app.catalog.actions.ListActions
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class TrackOrRunAction(
    private val kind: Int,
    private val target: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as FavoritesMainFragment).viewModel.trackBasketChangesDialog("produc\u0435_info_ok")
            else -> (target as ListActions).action.run()
        }
    }
}
