/*
 * Adapter for a mixed list of messages, date header strings and progress items; it diffs the list
 * off the main thread and routes each item to one of three delegates. Every bound position is also
 * reported through bindViewHolderListener, which MessagesController uses to start pagination.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.base.list.adapterdelegates.ProgressDelegate

class MessagesAdapter(
    clickListener: (Message, position: Int) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        /**
         * Messages match by id, so a message whose fields changed is updated in place instead of
         * being removed and reinserted; strings match by value, and other items only by equality.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem == newItem) true
            else if (oldItem is Message && newItem is Message) oldItem.isSame(newItem)
            else if (oldItem is String && newItem is String) oldItem == newItem
            else false

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        /**
         * A null payload means changed rows are rebound in full.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
    }
) {

    var bindViewHolderListener: ((position: Int) -> Unit)? = null

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(MessageDelegate(clickListener))
        delegatesManager.addDelegate(MessageDateHeaderDelegate())
        delegatesManager.addDelegate(ProgressDelegate())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Runs after the delegate has bound the row, on every bind, including rebinds of changed
        // rows.
        bindViewHolderListener?.invoke(position)
    }
}
