/*
 * One click listener class serves two kinds of view: kind picks the branch, and payload and owner
 * are cast to that branch's types. A mismatched pair throws ClassCastException only when the view
 * is clicked.
 */
package favorites.lambdas

import android.view.View
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.LocalProductDelegate2
import ru.sylavan.app.presentation.model.DisclaimerUiModel

internal class ClickListenerAdapter(
    private val kind: Int,
    private val payload: Any,
    private val owner: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 handles a disclaimer tap: payload is the DisclaimerUiModel and owner is the
            // favorites fragment.
            0 -> {
                val model = payload as DisclaimerUiModel
                val fragment = owner as FavoritesMainFragment
                val url = model.getDisclaimerLinkOrUrl().takeIf { it != null }
                // With no link or URL the click does nothing; otherwise the link is routed using
                // the fragment's activity, navigator, screen id, root view, child fragment manager
                // and app view model.
                url?.let {
                    handleUrlOrDeeplink(
                        linkOrUrl = it,
                        activity = fragment.requireActivity(),
                        previousScreen = fragment.screenId,
                        appNavigator = fragment.appNavigator,
                        view = fragment.binding.root,
                        childFragmentManager = fragment.childFragmentManager,
                        appViewModel = fragment.appViewModel,
                    )
                }
            }
            else -> {
                // Any other kind toggles a product row's favorite state: payload is the delegate
                // and owner is the bound row holder.
                val delegate = payload as LocalProductDelegate2
                val holder = owner as LocalProductDelegate2.ViewHolder
                val item = holder.item
                // Sends the opposite of the item's current state, so an item with isFavorite true
                // is passed with false, and the reverse.
                delegate.addOrRemoveFavoritesClickListener.invoke(item, !item.isFavorite)
            }
        }
    }
}
