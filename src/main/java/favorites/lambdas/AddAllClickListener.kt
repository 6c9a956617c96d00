/*
 * Handles a click according to type: type 0 treats target as the favorites fragment, starts adding
 * all products and tracks it with the offline flag, and any other type invokes target as a
 * function.
 */
package favorites.lambdas

import android.view.View
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class AddAllClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // A target that does not match its type throws ClassCastException when clicked,
                // not when the listener is built.
                val fragment = target as FavoritesMainFragment
                fragment.viewModel.onAddAllProductClick()
                fragment.viewModel.trackAddAll(fragment.viewModel.isOfflineContext() == true)
            }
            else -> {
                val action = target as () -> Unit
                action.invoke()
            }
        }
    }
}
