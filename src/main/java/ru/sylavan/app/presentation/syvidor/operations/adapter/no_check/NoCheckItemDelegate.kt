/*
 * Binds NonCheckData rows. The delegate claims positions that hold NonCheckData and fills in the
 * operation type, date and description, plus the received and redeemed bonus lines. Unlike the
 * other delegates it installs no click listener, so these rows do nothing when tapped. Each bind
 * sets every visibility explicitly because holders are reused between rows.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.no_check

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.NonCheckItemBinding
import ru.sylavan.app.domain.model.NonCheckData
import ru.sylavan.app.domain.model.OperationHistoryData
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.util.NumbersFormatter

class NoCheckItemDelegate : AdapterDelegate<MutableList<OperationHistoryData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = NonCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoCheckItemViewHolder(binding)
    }

    override fun isForViewType(items: MutableList<OperationHistoryData>, position: Int): Boolean {
        return items[position] is NonCheckData
    }

    override fun onBindViewHolder(items: MutableList<OperationHistoryData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as NoCheckItemViewHolder
        val operationHistoryData = items[position] as NonCheckData
        viewHolder.binding.apply {
            with(orderStatusTextView) {
                text = operationHistoryData.operationType
            }

            // The date goes into orderId and the description into orderPriceTextView, so the
            // layout's view names do not match the content they show here.
            with(orderId) {
                text = operationHistoryData.date
            }

            with(orderPriceTextView){
                text=operationHistoryData.description
            }

            // Only an exact 0.0 counts as empty; any other amount shows its line with a sign
            // prefix.
            val isEmptyBonusReceive = operationHistoryData.bonusesReceive == 0.0
            val isEmptyBonusSpent =
                operationHistoryData.bonusesRedeem == 0.0

            // Text is written only when the line is shown, so a hidden view may keep an earlier
            // row's text without it being visible.
            if (isEmptyBonusReceive) {
                receiveTextView.visibility = View.GONE
            } else {
                receiveTextView.visibility = View.VISIBLE
                receiveTextView.text = "+${NumbersFormatter.formatPrice(operationHistoryData.bonusesReceive)}"
            }

            if (isEmptyBonusSpent) {
                redeemTextView.visibility = View.GONE
            } else {
                redeemTextView.visibility = View.VISIBLE
                redeemTextView.text = "-${NumbersFormatter.formatPrice(operationHistoryData.bonusesRedeem)}"
            }
        }
    }

    /**
     * Has no click listener, and bindView is left empty; all binding happens in the delegate's
     * onBindViewHolder.
     */
    inner class NoCheckItemViewHolder(override val binding: NonCheckItemBinding) : CommonViewHolder(binding) {
        override fun bindView(model: Any) {
        }

    }

}
