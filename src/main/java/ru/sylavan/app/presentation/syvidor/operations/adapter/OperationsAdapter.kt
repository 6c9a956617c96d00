/*
 * Top-level adapter for the operations screen that diffs items off the main thread and dispatches
 * each item to a delegate by its type. Groups are matched by isItemSame and compared by
 * isContentSame. It stores the paging anchor date reported by OperationDelegate and passes it to
 * showMoreClickListener on request. After every bind it reports the bound position to
 * bindViewHolderListener.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.domain.model.isContentSame
import ru.sylavan.app.domain.model.isItemSame
import ru.sylavan.app.presentation.base.list.adapterdelegates.ProgressDelegate
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.presentation.model.SimpleTextItem

class OperationsAdapter(
    onlineOperationClickListener: (String) -> Unit,
    offlineOperationClickListener: (String) -> Unit,
    private val showMoreClickListener: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem === newItem) return true
        return when {
            oldItem is UIGroupingData && newItem is UIGroupingData -> {
                oldItem.data.isItemSame(newItem.data)
            }

            // Any two progress items, or any two text items, count as the same item, so swapping
            // in a new footer instance is diffed as a change, not a remove and insert.
            oldItem is ProgressItem && newItem is ProgressItem -> true
            oldItem is SimpleTextItem && newItem is SimpleTextItem -> true
            else -> false
        }
    }

    /**
     * Non-group items fall back to equals on Any, which is why the lint check is suppressed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is UIGroupingData && newItem is UIGroupingData -> {
            oldItem.data.isContentSame(newItem.data)
        }

        else -> oldItem == newItem
    }

    // A fresh payload object on every change
    override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
}) {

    // Stays null until a group with operations is bound, and until then a request to show more
    // does nothing.
    private var lastOperationDate: String? = null

    var bindViewHolderListener: ((Int) -> Unit)? = null

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(OperationDelegate(onlineOperationClickListener, offlineOperationClickListener) {
            lastOperationDate = it
        })
        delegatesManager.addDelegate(ProgressDelegate())
        delegatesManager.addDelegate(SimpleTextDelegate())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The delegate binds first, so when the listener runs for the last position the anchor
        // date already comes from that row.
        super.onBindViewHolder(holder, position, payloads)
        bindViewHolderListener?.invoke(position)
    }

    fun showMoreByLastOperationDate() {
        lastOperationDate?.let {
            showMoreClickListener.invoke(it)
        }
    }
}
