/*
 * Shows ProductAdditionalInfoItem entries in a RecyclerView whose list mixes item types, so this
 * is one delegate among several. isForViewType claims a position by a type check,
 * onCreateViewHolder inflates the layout, and onBindViewHolder casts both holder and item before
 * calling bind. The holder sets its click listener once in init, and each bind swaps in the
 * current item's callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.ProductAdditionalInfoLayoutBinding
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class ProductAdditionalInfoDelegate : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ProductAdditionalInfoLayoutBinding.inflate(layoutInflater, parent, false)
        return ProductAdditionalInfoViewHolder(binding)
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is ProductAdditionalInfoItem
    }

    /**
     * Payloads are ignored, so every bind redraws all fields.
     */
    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as ProductAdditionalInfoViewHolder)
        .bind(items[position] as ProductAdditionalInfoItem)

    class ProductAdditionalInfoViewHolder(
        override val binding: ProductAdditionalInfoLayoutBinding,
    ) : CommonViewHolder(binding) {

        var onClick: (() -> Unit)? = null

        init {
            itemView.setOnClickListener { onClick?.invoke() }
        }

        fun bind(productAdditionalInfoItem: ProductAdditionalInfoItem) {
            // When itemHeight is null the height is left untouched, so it keeps whatever value the
            // view already had.
            productAdditionalInfoItem.itemHeight?.let { height ->
                itemView.layoutParams.height = height
            }
            binding.logoImage.setImageResource(productAdditionalInfoItem.icon)
            // A string resource title takes precedence over the plain text title
            productAdditionalInfoItem.title?.let(binding.titleText::setText) ?: run {
                binding.titleText.setText(productAdditionalInfoItem.titleText)
            }
            // Clicks go through the single listener set in init, so they reach the current item's
            // callback, and a null callback makes a click do nothing.
            onClick = productAdditionalInfoItem.onClick
            binding.chevronImage.isVisible = productAdditionalInfoItem.isChevronIconVisible
        }

        // Empty, so this delegate binds only through bind.
        override fun bindView(model: Any) {}
    }
}
