/*
 * Builds a category row holder on demand: each call inflates the category row layout from the
 * parent's context and wraps it together with the given banner listener and binder.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowCategoryBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CategoryViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class CategoryViewHolderFactory(
    private val parent: ViewGroup,
    private val bannerClickListener: ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?,
    private val viewBinder: (View, Any) -> Unit
) : () -> CommonViewHolder {
    override fun invoke(): CommonViewHolder {
        // attachToParent is false because RecyclerView adds item views itself; the parent is
        // passed so that layout params resolve.
        val binding = LayoutInflater
            .from(parent.context)
            .let { layoutInflater -> RowCategoryBinding.inflate(layoutInflater, parent, false) }
        return CategoryViewHolder(binding, bannerClickListener, viewBinder)
    }
}
