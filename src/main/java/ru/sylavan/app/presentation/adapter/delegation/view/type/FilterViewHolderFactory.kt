/*
 * On each call, inflates the filter row layout from the parent's context and wraps the binding and
 * the binder in a FilterViewHolder, returned as a CommonViewHolder.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.FilterViewHolder

class FilterViewHolderFactory(
    private val parent: ViewGroup,
    private val viewBinder: (View, Any) -> Unit
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        // Inflated detached from the parent because RecyclerView attaches item views itself; the
        // parent still provides the layout params.
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater ->
                RowFilterProductBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
        return FilterViewHolder(binding, viewBinder)
    }
}
