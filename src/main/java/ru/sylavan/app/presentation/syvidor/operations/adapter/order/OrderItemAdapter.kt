/*
 * Builds the operation history adapter: an AsyncListDifferDelegationAdapter that diffs each new
 * item list on a background thread with the callback below, then hands every position to one of
 * three delegates chosen by item type. Orders go to OrderItemDelegate with the online click
 * callback, GMData goes to GMItemDelegate with the offline callback, and NonCheckData goes to
 * NoCheckItemDelegate, which has no click. Lists are supplied through the adapter's items, which
 * starts out empty.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.order

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.sylavan.app.domain.model.GMData
import ru.sylavan.app.domain.model.NonCheckData
import ru.sylavan.app.domain.model.OperationHistoryData
import ru.sylavan.app.domain.model.OrderData
import ru.sylavan.app.presentation.syvidor.operations.adapter.gm_data.GMItemDelegate
import ru.sylavan.app.presentation.syvidor.operations.adapter.no_check.NoCheckItemDelegate

class OrderItemAdapter(
    private val onlineOperationClickListener: (String) -> Unit,
    private val offlineOperationClickListener: (String) -> Unit
) : AsyncListDifferDelegationAdapter<OperationHistoryData>(object : DiffUtil.ItemCallback<OperationHistoryData>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: OperationHistoryData,
        newItem: OperationHistoryData
    ): Boolean {
       return oldItem.equals(newItem)
    }

    /**
     * Identity is decided per type: by id for NonCheckData and GMData, and by number for
     * OrderData. Items of different types, or of any other subtype, never match, so such a change
     * appears as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: OperationHistoryData, newItem: OperationHistoryData): Boolean {
        if(oldItem === newItem) return true
        if(oldItem is NonCheckData && newItem is NonCheckData){
            return oldItem.id==newItem.id
        }
        if(oldItem is GMData && newItem is GMData){
            return oldItem.id==newItem.id
        }
        if(oldItem is OrderData && newItem is OrderData){
            return oldItem.number==newItem.number
        }
        return false
    }

    /**
     * A non-null payload makes RecyclerView rebind the existing holder in place instead of
     * swapping in a new one. The delegates ignore payloads and rebind every field anyway.
     */
    override fun getChangePayload(oldItem: OperationHistoryData, newItem: OperationHistoryData): Any {
        return Any()
    }

}) {

    init {
        items = mutableListOf()
        with(delegatesManager) {
            addDelegate(
                OrderItemDelegate(onlineOperationClickListener)
            )

            addDelegate(NoCheckItemDelegate())

            addDelegate(GMItemDelegate(offlineOperationClickListener))
        }
    }
}
