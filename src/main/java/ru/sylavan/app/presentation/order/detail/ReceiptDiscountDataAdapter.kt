/*
 * Shows the discounts applied to one receipt product, each with a title and an amount in rubles.
 * ReceiptProductAdapter gives every product holder its own instance and submits the product's
 * discountData list to it. Amounts arrive in kopecks and are formatted through NumbersFormatter
 * into the price_with_currency_pattern_rub string.
 */
package ru.sylavan.app.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderReceiptDiscountDataItemBinding
import ru.sylavan.app.domain.model.order.DiscountData
import ru.sylavan.app.util.NumbersFormatter

class ReceiptDiscountDataAdapter :
    ListAdapter<DiscountData, ReceiptDiscountDataAdapter.ReceiptProductViewHolder>(
        ReceiptDiscountDataDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptProductViewHolder =
        ReceiptProductViewHolder(
            OrderReceiptDiscountDataItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ReceiptProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReceiptProductViewHolder(
        private val binding: OrderReceiptDiscountDataItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DiscountData) {
            binding.apply {
                discountTitleTextView.text = item.name
                // A null sum clears the text, so a recycled holder does not show the previous
                // row's price.
                discountPriceTextView.text = item.sum?.let {
                    // The view's context is used to get resources, and the only argument to the
                    // pattern is the result of formatKopecksToRub on the kopeck sum.
                    discountPriceTextView.context.resources.getString(
                        R.string.price_with_currency_pattern_rub,
                        NumbersFormatter.formatKopecksToRub(it.toInt())
                    )
                } ?: ""
            }
        }
    }

    object ReceiptDiscountDataDiffCallback : DiffUtil.ItemCallback<DiscountData>() {

        override fun areItemsTheSame(oldItem: DiscountData, newItem: DiscountData): Boolean {
            // A discount has no key of its own, so identity falls back to full equality; a changed
            // sum appears as a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DiscountData, newItem: DiscountData): Boolean {
            return oldItem == newItem
        }
    }
}
