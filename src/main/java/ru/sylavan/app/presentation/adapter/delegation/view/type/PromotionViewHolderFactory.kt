/*
 * Each call inflates the promotion row layout from the parent's context, unattached, and returns a
 * PromotionViewHolder built from the binding only, with no binder or listeners passed in.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowPromotionBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PromotionViewHolder

class PromotionViewHolderFactory(
    private val parent: ViewGroup
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater -> RowPromotionBinding.inflate(layoutInflater, parent, false) }
        return PromotionViewHolder(binding)
    }
}
