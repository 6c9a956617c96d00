/*
 * Shows the bonus or promo lines of one receipt product as plain text rows. ReceiptProductAdapter
 * gives every product holder its own instance and submits that product's bonuses to it. Rows have
 * no separate key, so both diff checks use whole-value equality.
 */
package ru.sylavan.app.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.databinding.OrderReceiptBonusesItemBinding
import ru.sylavan.app.domain.model.order.OnlineOrderPromoList

class ReceiptBonusesAdapter :
    ListAdapter<OnlineOrderPromoList, ReceiptBonusesAdapter.ReceiptProductViewHolder>(
        ReceiptBonusesDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptProductViewHolder =
        ReceiptProductViewHolder(
            OrderReceiptBonusesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ReceiptProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReceiptProductViewHolder(
        private val binding: OrderReceiptBonusesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null name leaves the text null, so the row shows nothing instead of keeping the
         * previous text.
         */
        fun bind(item: OnlineOrderPromoList) {
            // Turns literal "\n" sequences in the name into real line breaks
            binding.bonusesTextView.text = item.name?.replace("\\n", "\n")
        }
    }

    object ReceiptBonusesDiffCallback : DiffUtil.ItemCallback<OnlineOrderPromoList>() {

        override fun areItemsTheSame(
            oldItem: OnlineOrderPromoList,
            newItem: OnlineOrderPromoList
        ): Boolean {
            // With no id to match on, an edited promo is treated as a different item and is
            // removed and inserted rather than changed in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OnlineOrderPromoList,
            newItem: OnlineOrderPromoList
        ): Boolean {
            return oldItem == newItem
        }
    }
}
