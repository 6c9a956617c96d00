/*
 * Binds the header that opens either the modified or the original product section of an online
 * order. The item's isModified flag chooses the status icon, the title string and whether extra
 * margins are applied. The product count is formatted with a plural resource. The item and views
 * are read from the view holder on each call.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiOnlineOrderModifiedProductsHeaderBinding
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.ModifiedProductsHeader

/**
 * Помощник для [ModifiedProductsHeader]
 */
class ModifiedProductsHeaderBinder(
    val binding: AdapterDelegateViewBindingViewHolder<ModifiedProductsHeader, LiOnlineOrderModifiedProductsHeaderBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(
        items: List<Any>,
    ) {
        // Inside this block, view names resolve on the view binding; viewBinding and item are
        // local aliases for that binding and the holder's current item.
        with(binding.binding) {
            val viewBinding = binding.binding
            val item = binding.item
            // При необходимости настроим отступ
            if (item.isModified) {
                // Only for a modified header does the title get a 16 dp top margin and the counter
                // a 16 dp bottom margin; the other margins are passed back unchanged.
                val topMargin = 16f.dpToPx()
                with(modifiedGroupTitle.layoutParams as ViewGroup.MarginLayoutParams) {
                    // Here leftMargin, rightMargin and bottomMargin are the title's own params,
                    // while the bare topMargin is the local 16 dp value, which shadows the
                    // receiver's property.
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                }
                with(productsCounter.layoutParams as ViewGroup.MarginLayoutParams) {
                    // this.topMargin keeps the counter's own top margin, and the bare topMargin is
                    // the local 16 dp value, used as the bottom margin.
                    setMargins(leftMargin, this.topMargin, rightMargin, topMargin)
                }
            }

            statusIcon.setImageResource(
                when (item.isModified) {
                    true -> R.drawable.ic_circle_red
                    false -> R.drawable.ic_circle_green
                },
            )

            modifiedGroupTitle.text = when (item.isModified) {
                true -> {
                    viewBinding.root.context.resources.getString(
                        R.string.online_order_modified_products_header,
                    )
                }
                false -> {
                    viewBinding.root.context.resources.getString(
                        R.string.online_order_original_products_header,
                    )
                }
            }
            // productsCounter both picks the plural form and fills the format argument; for
            // example, 3 selects the form for 3 and prints 3.
            productsCounter.text = viewBinding.root.context.resources.getQuantityString(
                R.plurals.cart_order_items,
                item.productsCounter,
                item.productsCounter,
            )
        }
    }
}
