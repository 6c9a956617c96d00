/*
 * Each call inflates the tag product row from the parent's context without attaching it, and
 * returns a ProductTagViewHolder holding the binding and the binder; BaseViewType.TAG reaches it
 * through applyLayoutParams.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowTagProductBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ProductTagViewHolder

class ProductTagViewHolderFactory(
    private val parent: ViewGroup,
    private val viewBinder: (View, Any) -> Unit
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater -> RowTagProductBinding.inflate(layoutInflater, parent, false) }
        return ProductTagViewHolder(binding, viewBinder)
    }
}
