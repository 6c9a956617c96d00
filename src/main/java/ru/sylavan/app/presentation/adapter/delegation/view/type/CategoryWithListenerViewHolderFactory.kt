/*
 * Builds a category row holder in the same way as the banner-aware factory, but always passes null
 * as the banner click listener, so only the binder is wired.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowCategoryBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CategoryViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class CategoryWithListenerViewHolderFactory(
    private val parent: ViewGroup,
    private val viewBinder: (View, Any) -> Unit
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        // Inflates without attaching; the parent supplies only the context and the layout params.
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater -> RowCategoryBinding.inflate(layoutInflater, parent, false) }

        return CategoryViewHolder(binding, null, viewBinder)
    }
}
