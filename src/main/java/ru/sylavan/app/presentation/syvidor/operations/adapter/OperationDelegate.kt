/*
 * Renders one UIGroupingData row as an optional month header above a nested list that merges the
 * group's three operation lists. Each view holder creates its own OrderItemAdapter once, wired to
 * the two click callbacks, and reuses it on every bind. A bind sorts the merged operations by
 * position, hands them to the nested adapter and reports the first operation's date through
 * setLastOperationDate. Because each bound row reports, the anchor ends up as the date from
 * whichever row was bound most recently. Rows whose group has no operations are hidden.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiOperationBinding
import ru.sylavan.app.domain.model.OperationHistoryData
import ru.sylavan.app.presentation.syvidor.operations.adapter.order.OrderItemAdapter

class OperationDelegate(
    private val onlineOperationClickListener: (String) -> Unit,
    private val offlineOperationClickListener: (String) -> Unit,
    private val setLastOperationDate: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Only UIGroupingData items come here, so the cast in onBindViewHolder cannot fail.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is UIGroupingData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LiOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        // Payloads are ignored, so a payload update from the adapter's diff rebinds the whole row.
        val item = items[position] as UIGroupingData
        with(holder as ViewHolder) {
            bind(item, item.showMonth)
        }
    }

    inner class ViewHolder(
        val binding: LiOperationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Recycled holders keep this adapter and only receive new items, so the click callbacks
         * are bound once per holder.
         */
        private val orderItemAdapter = OrderItemAdapter(
            onlineOperationClickListener, offlineOperationClickListener
        )

        init {
            binding.orderHistoryRecyclerView.adapter = orderItemAdapter
        }

        fun bind(uiData: UIGroupingData, showMonth: Boolean) {
            with(uiData.data) {
                binding.dateTextView.visibility =
                    if (showMonth) View.VISIBLE else View.GONE
                // The text is only set when shown, so a hidden header may keep an older month,
                // which is harmless while it is GONE.
                if (showMonth) binding.dateTextView.text = monthName

                val list = mutableListOf<Any>().apply {
                    orderData.forEach(::add)
                    gmData.forEach(::add)
                    nonCheckData.forEach(::add)
                }
                // The sort interleaves the three sources by position: an order at position 3 and a
                // gm entry at position 1 end up gm first. Every entry must be an
                // OperationHistoryData or the cast throws.
                if (list.size > 1) list.sortBy { (it as OperationHistoryData).position }
                orderItemAdapter.setItems(list.map { it as OperationHistoryData })
                // The first operation's date is used as the paging anchor
                (list.firstOrNull() as OperationHistoryData?)?.let {
                    setLastOperationDate.invoke(it.operationDate)
                }
                // An empty group collapses to zero size
                if (list.isNotEmpty()) {
                    itemView.visibility = View.VISIBLE
                    // Layout params must be restored here because a recycled holder may have been
                    // collapsed to 0x0 by an earlier empty group.
                    itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    itemView.visibility = View.GONE
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
        }
    }
}
