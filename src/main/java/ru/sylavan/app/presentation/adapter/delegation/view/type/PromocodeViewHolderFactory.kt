/*
 * Each call inflates the promocode row layout from the parent's context, unattached, and returns a
 * PromocodeViewHolder built from the binding only; the parent's layout params apply to the
 * inflated root.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowPromocodeBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PromocodeViewHolder

class PromocodeViewHolderFactory(
    private val parent: ViewGroup
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater -> RowPromocodeBinding.inflate(layoutInflater, parent, false) }
        return PromocodeViewHolder(binding)
    }
}
