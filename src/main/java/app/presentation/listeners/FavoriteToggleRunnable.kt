/*
 * When run, calls the holder's view callback first, then flips the cached product's isFavorite
 * flag and sets the heart icon to match.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.databinding.RowGoodsBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder

class FavoriteToggleRunnable(val holder: ShortProductViewHolder,
                             val view: View,
                             val binding: RowGoodsBinding): Runnable {
    override fun run() {
        val imageView = binding.imageViewAddToFavorite

        // onViewClick may be null, and then only the toggle happens; otherwise the callback runs
        // before the flag changes, so it sees the old state.
        holder.onViewClick?.invoke(view, holder.item)

        // only an explicit false turns into a favorite; any other state is cleared
        if (holder.getCachedProduct().item.isFavorite == false) {
            holder.getCachedProduct().item.isFavorite = true
            imageView.setImageResource(R.drawable.ic_liked)

        } else {
            holder.getCachedProduct().item.isFavorite = false
            imageView.setImageResource(R.drawable.ic_favorite_unselected)
        }
    }
}
