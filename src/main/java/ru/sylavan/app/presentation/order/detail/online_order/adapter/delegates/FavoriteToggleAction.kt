/*
 * Click action for an online-order product row that asks for the favorite state to be flipped; the
 * product and its requested new flag go to onToggleFavorite.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

class FavoriteToggleAction(
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    private val onToggleFavorite: (OnlineProduct, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        val favoriteFlag = holder.item.favoriteFlag
        // A missing flag counts as "not favorite", so the toggle adds it
        val newFavoriteFlag = !(favoriteFlag ?: false)
        // Nothing on the item changes here; for example, a favoriteFlag of true sends false to the
        // callback, and null or false sends true.
        onToggleFavorite(holder.item, newFavoriteFlag)
    }
}
