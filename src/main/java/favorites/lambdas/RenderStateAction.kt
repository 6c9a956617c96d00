/*
 * Passes each paginator state to the fragment's render method, so the fragment's rendering can be
 * handed out as a one-argument callback.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class RenderStateAction(
    private val fragment: FavoritesMainFragment
) : (PaginatorContract.State) -> Unit {
    override fun invoke(state: PaginatorContract.State) {
        fragment.render(state)
    }
}
