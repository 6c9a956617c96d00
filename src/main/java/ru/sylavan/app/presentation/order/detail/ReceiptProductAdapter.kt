/*
 * Renders each product line of a receipt: barcode, receipt name, quantity and discounted payment
 * amount, with two nested lists below for discounts and bonuses. Each holder creates one
 * ReceiptDiscountDataAdapter and one ReceiptBonusesAdapter and attaches them once in init. Because
 * of that, bind only has to submit lists and switch visibility. Products are diffed by id and
 * rebound when any field differs.
 */
package ru.sylavan.app.presentation.order.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderReceiptProductItemBinding
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.util.NumbersFormatter

class ReceiptProductAdapter :
    ListAdapter<OnlineOrderProduct, ReceiptProductAdapter.ReceiptProductViewHolder>(
        ReceiptProductDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptProductViewHolder =
        ReceiptProductViewHolder(
            OrderReceiptProductItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ReceiptProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReceiptProductViewHolder(
        private val binding: OrderReceiptProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both nested adapters live exactly as long as this holder and are reused for every
         * product it is bound to.
         */
        private val discountDataAdapter = ReceiptDiscountDataAdapter()
        private val bonusesAdapter = ReceiptBonusesAdapter()

        /**
         * Attaching the adapters once here means rebinding never resets the nested RecyclerViews;
         * only their lists change.
         */
        init {
            binding.discountDataRecyclerView.adapter = discountDataAdapter
            binding.bonusesRecyclerView.adapter = bonusesAdapter
        }

        fun bind(item: OnlineOrderProduct) {
            binding.apply {
                orderReceiptProductArticul.text = item.eanCode
                orderReceiptProductName.text = item.nameReceipt
                orderReceiptProductQuantity.text = item.productQuantity
                // Cleared when the amount is null, so a reused holder does not keep another
                // product's figure; the value is kopecks narrowed to Int.
                orderReceiptProductQuantitySubtitle.text = item.paymentAmountDiscount?.let {
                        orderReceiptProductQuantitySubtitle.context.resources.getString(
                            R.string.price_with_currency_pattern_rub,
                            NumbersFormatter.formatKopecksToRub(it.toInt())
                        )
                } ?: ""

                // A null or empty list only hides the view and submits nothing, so the nested
                // adapter keeps the previous product's discounts while hidden. The next non-empty
                // list is diffed against those old entries.
                with(item.discountData) {
                    if (this.isNullOrEmpty()) {
                        discountDataRecyclerView.visibility = View.GONE
                    } else {
                        discountDataRecyclerView.visibility = View.VISIBLE
                        discountDataAdapter.submitList(item.discountData)
                    }
                }

                // Same rule as the discounts: a hidden bonuses list still holds whatever was last
                // submitted to it.
                with(item.bonuses) {
                    if (this.isNullOrEmpty()) {
                        bonusesRecyclerView.visibility = View.GONE
                    } else {
                        bonusesRecyclerView.visibility = View.VISIBLE
                        bonusesAdapter.submitList(item.bonuses)
                    }
                }
            }
        }
    }

    object ReceiptProductDiffCallback : DiffUtil.ItemCallback<OnlineOrderProduct>() {

        override fun areItemsTheSame(
            oldItem: OnlineOrderProduct,
            newItem: OnlineOrderProduct
        ): Boolean {
            // The id is the identity, so a product whose quantity or amount changes keeps its row
            // and goes on to areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OnlineOrderProduct,
            newItem: OnlineOrderProduct
        ): Boolean {
            // Whole-value equality decides whether the row is rebound, which also covers changes
            // inside the nested discount and bonus lists.
            return oldItem == newItem
        }
    }
}
