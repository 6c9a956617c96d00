/*
 * Creates holders for the horizontal category suggestion row. Each call inflates that layout from
 * the parent's context and returns a holder built from the binding alone, with no binder or click
 * callbacks.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowCategorySuggestionsHorizontalBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.HorizontalCategorySuggestionViewHolder

class HorizontalCategorySuggestionViewHolderFactory(
    private val parent: ViewGroup
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        // attachToParent is false so that RecyclerView can add the view itself.
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater ->
                RowCategorySuggestionsHorizontalBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }
        return HorizontalCategorySuggestionViewHolder(binding)
    }
}
