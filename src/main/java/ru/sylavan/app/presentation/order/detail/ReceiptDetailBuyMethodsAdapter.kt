/*
 * Lists the receipt's payment-method lines, each showing a name and an amount. Amounts arrive in
 * kopecks. Each one goes through NumbersFormatter.formatKopecksToRub, and the result is placed
 * into the price_with_currency_pattern_rub string resource. The adapter takes no callbacks;
 * callers only submitList, and both diff checks rely on whole-value equality.
 */
package ru.sylavan.app.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderReceiptTotalItemBinding
import ru.sylavan.app.domain.model.order.ReceiptBuyList
import ru.sylavan.app.util.NumbersFormatter

class ReceiptDetailBuyMethodsAdapter :
    ListAdapter<ReceiptBuyList, ReceiptDetailBuyMethodsAdapter.ReceiptDetailBuyMethodsViewHolder>(
        ReceiptDetailBuyMethodsDiffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReceiptDetailBuyMethodsViewHolder =
        ReceiptDetailBuyMethodsViewHolder(
            OrderReceiptTotalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ReceiptDetailBuyMethodsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReceiptDetailBuyMethodsViewHolder(
        private val binding: OrderReceiptTotalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReceiptBuyList) {
            binding.apply {
                buyNameTextView.text = item.name
                // Cleared when sum is null, so a recycled holder does not keep the previous row's
                // amount.
                benefitValueTextView.text = item.sum?.let {
                        // The resources are taken from the view's own context, so the pattern
                        // resolves against the configuration the row was inflated with; the
                        // formatted kopeck amount is its only argument.
                        benefitValueTextView.context.resources.getString(
                            R.string.price_with_currency_pattern_rub,
                            NumbersFormatter.formatKopecksToRub(it.toInt())
                        )
                } ?: ""
            }
        }
    }

    object ReceiptDetailBuyMethodsDiffCallback : DiffUtil.ItemCallback<ReceiptBuyList>() {

        override fun areItemsTheSame(oldItem: ReceiptBuyList, newItem: ReceiptBuyList): Boolean {
            // A payment line has no key of its own, so identity and content are the same equality
            // test; any change shows as a replace, not an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReceiptBuyList, newItem: ReceiptBuyList): Boolean {
            return oldItem == newItem
        }
    }
}
