/*
 * Creates tag rows. Each invoke inflates a fresh RowTagProductBinding with the parent's context
 * and returns a ProductTagViewHolder. Nothing is cached between calls, and every holder from one
 * factory reports clicks to the single stored onViewClick handler.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.RowTagProductBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ProductTagViewHolder

class ProductTagViewHolderFactory2(
    private val parent: ViewGroup,
    private val onViewClick: (View, Any) -> Unit,
) : () -> RecyclerView.ViewHolder {
    override fun invoke(): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false keeps the parent's layout params without adding
        // the view to it.
        val binding = RowTagProductBinding.inflate(layoutInflater, parent, false)
        return ProductTagViewHolder(binding, onViewClick)
    }
}
