/*
 * A no-argument callback: kind 0 refreshes the favorites products and tracks error_update, and any
 * other kind adapts a one-argument Void? callback by calling it with null.
 */
package favorites.lambdas

import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class RefreshOrCallbackAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as FavoritesMainFragment
                fragment.viewModel.refreshProducts()
                fragment.viewModel.trackFavoritesEvent("error_update")
            }
            else -> {
                // This cast only checks that target is a one-argument function; its parameter
                // types are not checked at runtime.
                val callback = target as (Void?) -> Unit
                callback.invoke(null)
            }
        }
    }
}
