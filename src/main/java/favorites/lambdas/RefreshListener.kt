/*
 * Swipe-to-refresh listener that forwards each pull gesture to the favorites view model's refresh.
 */
package favorites.lambdas

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class RefreshListener(val fragment: FavoritesMainFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.onRefresh()
    }
}
