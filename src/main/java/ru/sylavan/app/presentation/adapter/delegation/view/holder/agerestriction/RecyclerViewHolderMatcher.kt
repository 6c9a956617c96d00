/*
 * Predicate run for each recycled ViewHolder that tears down the preview subscriptions of one
 * specific holder.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolderMatcher(
    private val viewHolder: BlurredPreviewViewHolder,
    private val observer: PreviewRefreshObserver
) : (RecyclerView.ViewHolder) -> Boolean {

    override fun invoke(viewHolderToRecycle: RecyclerView.ViewHolder): Boolean {
        // Проверяем, что переиспользуемый ViewHolder является
        // ViewHolder'ом, подписанным на события
        val shouldObserve = viewHolderToRecycle == viewHolder
        // On a match the blur is cancelled, the refresh observer removed and both fields cleared,
        // so the next fetchPreview subscribes again.
        if (shouldObserve) {
            viewHolder.blurJob?.cancel()
            viewHolder.refreshProductsEvent?.removeObserver(observer)
            viewHolder.refreshProductEventObserver = null
            viewHolder.viewHolderRecyclingEventsObserver = null
        }
        return shouldObserve
    }
}
