/*
 * Re-applies the stored unblurred preview when a refresh event fires, restoring the getter's alpha
 * or 1f for items not marked inactive.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.Observer

class PreviewRefreshObserver(
    private val viewHolder: BlurredPreviewViewHolder,
    private val imageView: ImageView,
    private val isActiveProvider: () -> Boolean?,
    private val alphaProvider: (() -> Float)?
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        // Skipped while loading, during a blur or after an error, when no loaded drawable is
        // shown.
        if (viewHolder.isPreviewImageVisible) {
            imageView.setImageDrawable(viewHolder.imagePreviewDrawable)
            if (isActiveProvider() != false) {
                imageView.alpha = alphaProvider?.invoke() ?: 1f
            }
        }
    }
}
