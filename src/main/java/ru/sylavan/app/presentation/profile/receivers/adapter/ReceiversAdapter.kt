/*
 * Holds the receivers list that backs a RecyclerView and pushes each change to it. Rows are built
 * by ReceiverViewHolder and bound with the two callbacks as they stand at bind time, so assigning
 * a new listener only affects rows bound afterwards.
 */
package ru.sylavan.app.presentation.profile.receivers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.domain.model.Receiver

public class ReceiversAdapter : RecyclerView.Adapter<ReceiverViewHolder>() {

    private val receivers = mutableListOf<Receiver>()
    public var onClickListener: ((Receiver) -> Unit)? = null
    public var onDeleteClick: ((Receiver) -> Unit)? = null

    /**
     * Replaces the whole list rather than appending to it, so an empty list clears every row.
     */
    public fun addList(list: List<Receiver>) {
        receivers.clear()
        receivers.addAll(list)
        notifyDataSetChanged()
    }

    public fun addItem(receiver: Receiver) {
        receivers.add(receiver)
        notifyDataSetChanged()
    }

    /**
     * Matches the first receiver with this id, and an unknown id changes nothing.
     */
    public fun removeItem(id: String) {
        val index = receivers.indexOfFirst { it.id == id }
        if (index != -1) {
            receivers.removeAt(index)
            notifyDataSetChanged()
        }
    }

    public fun updateItem(receiver: Receiver) {
        val index = receivers.indexOfFirst { it.id == receiver.id }
        if (index != -1) {
            receivers[index] = receiver
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverViewHolder =
        ReceiverViewHolder.create(parent)

    override fun getItemCount(): Int = receivers.size

    override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
        holder.bind(receivers[position], onClickListener, onDeleteClick)
    }
}
