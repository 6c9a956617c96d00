/*
 * Binds each Order as an active-order row in a RecyclerView through the adapter-delegates library,
 * and it accepts every position. Binding wires the row click to report the order and its adapter
 * position, picks the delivery-method icon, marks disabled orders with an info icon and grey tint
 * and applied orders with a check, and places separators by the row's position in the list.
 */
package ru.sylavan.app.presentation.add_to_order

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.sylavan.app.R
import ru.sylavan.app.databinding.ActiveOrderItemBinding
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class ActiveOrdersDelegate(
    private val clickListener: (Order, Int) -> Unit,
) : AdapterDelegate<List<Order>>() {

    override fun isForViewType(items: List<Order>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActiveOrderViewHolder(
            binding = ActiveOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates ActiveOrderViewHolder; payloads are
     * ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(items: List<Order>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = with(holder as ActiveOrderViewHolder) {
        val order = items[position]

        binding.run {
            val size = items.size
            val onClickListener = this@ActiveOrdersDelegate.clickListener

            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // it follows later moves of the row.
            itemContainer.setOnClickListener { onClickListener(order, bindingAdapterPosition) }

            val receivingMethod = SelectedReceivingMethod.getSelectedReceivingMethod(order.deliveryMethod)
            // When the delivery method maps to no receiving method, or that method has no icon,
            // the image is not set here.
            receivingMethod?.buyMethodIconTransparent?.let(statusImage::setImageResource)

            // A disabled order always shows the info icon, whatever its applied flag; an enabled
            // order shows the check only when applied.
            selectedImage.apply {
                if (order.isDisabled) {
                    visibleOrGone(visible = true)
                    setImageResource(R.drawable.ic_info)
                } else {
                    setImageResource(R.drawable.ic_check)
                    visibleOrGone(visible = order.applied)
                }
            }
            // Enabled orders get a null tint, which clears a grey tint left from an earlier bind
            // of this holder.
            statusImage.imageTintList = order
                .isDisabled
                .takeIf { it }
                ?.let {
                    ColorStateList.valueOf(ContextCompat.getColor(itemContainer.context, R.color.regular_grey))
                }

            if (bindingAdapterPosition == 0) {
                topSeparator.visibility = View.VISIBLE
            } else {
                topSeparator.visibility = View.GONE
            }

            // For 3 orders, only position 2 hides its bottom separator; a single row shows its top
            // separator and hides its bottom one.
            if (bindingAdapterPosition == size - 1) {
                bottomSeparator.visibility = View.GONE
            } else {
                bottomSeparator.visibility = View.VISIBLE
            }

            orderTitle.text = order.description
            orderDescription.text = order.additionalDescription
        }
    }

    class ActiveOrderViewHolder(override val binding: ActiveOrderItemBinding) : CommonViewHolder(binding) {

        override fun bindView(model: Any) {
        }
    }
}
