/*
 * Binds GMData rows of the operation history list. The delegate claims positions that hold GMData
 * and inflates GmItemBinding. On each bind it copies the date, sum, operation type, name, address,
 * bonuses and benefit into the views. The holder keeps the bound operation id, so its click
 * listener, set once at creation, reports the current row's id to the callback given to the
 * delegate. Holders are reused across rows, so every bind sets each text and visibility again
 * rather than relying on layout defaults.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.gm_data

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.GmItemBinding
import ru.sylavan.app.domain.model.GMData
import ru.sylavan.app.domain.model.OperationHistoryData
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.util.NumbersFormatter

class GMItemDelegate(val onItemClickListener: (String) -> Unit) : AdapterDelegate<MutableList<OperationHistoryData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = GmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GmItemViewHolder(binding)
    }

    override fun isForViewType(items: MutableList<OperationHistoryData>, position: Int): Boolean {
        return items[position] is GMData
    }

    override fun onBindViewHolder(items: MutableList<OperationHistoryData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as GmItemViewHolder
        val operationHistoryData = items[position] as GMData

        viewHolder.apply {
            operationId = operationHistoryData.id
            binding.apply {
                with(orderDate) {
                    text = operationHistoryData.date
                }

                with(orderPriceTextView) {
                    text = root.resources.getString(
                        R.string.price_with_currency_pattern,
                        NumbersFormatter.formatKopecksToRub(operationHistoryData.sum)
                    )
                }

                with(orderStatusTextView) {
                    text = operationHistoryData.operationType
                }

                with(gmNameTextView){
                    text=operationHistoryData.gmName
                }

                with(gmAddressTextView){
                    text=operationHistoryData.gmAdress
                }

                // Only an exact 0.0 counts as empty, so a small amount such as 0.01 still shows
                // its line.
                val isEmptyBonusReceive = operationHistoryData.bonusesReceive == 0.0
                val isEmptyBonusSpent =
                    operationHistoryData.bonusesRedeem == 0.0

                bonusReceiveTextView.visibility = if (isEmptyBonusReceive) View.GONE else View.VISIBLE
                bonusRedeemTextView.visibility = if (isEmptyBonusSpent) View.GONE else View.VISIBLE

                // The sign is prepended here, so formatPrice gets the bare amount. The text is
                // written even when the view is hidden, which does no harm because a hidden view
                // shows nothing.
                bonusReceiveTextView.text = "+${NumbersFormatter.formatPrice(operationHistoryData.bonusesReceive)}"
                bonusRedeemTextView.text = "-${NumbersFormatter.formatPrice(operationHistoryData.bonusesRedeem)}"

                // The formatted benefit amount is placed into price_with_currency_pattern, and
                // that result is placed into the benefit string.
                benefitTextView.text=root.resources.getString(
                    R.string.benefit, root.resources.getString(
                        R.string.price_with_currency_pattern,
                        NumbersFormatter.formatKopecksToRub(operationHistoryData.benefit)
                    )
                )

            }
        }

    }

    /**
     * Inner so the click listener can reach the delegate's onItemClickListener.
     */
    inner class GmItemViewHolder(override val binding: GmItemBinding) : CommonViewHolder(binding) {
        var operationId: String? = null

        override fun bindView(model: Any) {
        }

        init {
            // The id is read when the click happens, not when the listener is created, so it
            // follows whichever row bind last assigned.
            itemView.setOnClickListener {
                onItemClickListener(operationId!!)
            }
        }
    }

}
