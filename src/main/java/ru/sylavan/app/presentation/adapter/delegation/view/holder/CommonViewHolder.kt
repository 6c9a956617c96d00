/*
 * Base holder that records the bound model in item and offers applyLayoutParams, which creates a
 * holder and then runs an optional layout block on its root view.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.sylavan.app.presentation.adapter.delegation.ViewBindingViewHolder

abstract class CommonViewHolder(
        binding: ViewBinding,
        protected open val onViewClick: ((view: View, item: Any) -> Unit)? = null,
) : ViewBindingViewHolder<ViewBinding>(binding) {

    /**
     * Reading this before the first bindView throws UninitializedPropertyAccessException.
     */
    lateinit var item: Any

    companion object {
        fun applyLayoutParams(
            layoutParamsBlock: ((view: View) -> Unit)? = null,
            viewHolderFactoryBlock: () -> CommonViewHolder
        ): CommonViewHolder {
            val viewHolder = viewHolderFactoryBlock.invoke()
            // Runs right after creation and before any binding.
            layoutParamsBlock?.invoke(viewHolder.binding.root)
            return viewHolder
        }
    }

    open fun bindView(model: Any) {
        item = model
    }
}
