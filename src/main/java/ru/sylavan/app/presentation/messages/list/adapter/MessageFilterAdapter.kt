/*
 * Shows a row of message filters with one selected at a time. addList replaces the contents and
 * puts a fixed first entry in front, already selected. A tap clears all selections, marks the
 * tapped filter, redraws every row and passes that filter's link to onClick.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.data.model.request.MessagesFilter

class MessageFilterAdapter : RecyclerView.Adapter<MessageFilterViewHolder>() {
    var filters = mutableListOf<MessagesFilter>()
    var onClick: ((String?) -> (Unit))? = null

    /**
     * Example: two filters passed in give three rows, with the first row selected.
     */
    fun addList(list: List<MessagesFilter>) {
        filters.clear()
        filters.add(MessagesFilter("Все", isClicked = true))
        filters.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: MessageFilterViewHolder, position: Int) {
        holder.bind(filters[position]) { link ->
            // only one filter can be selected at a time
            filters.forEach {
                if (it.isClicked)
                    it.isClicked = false
            }
            // Uses the position captured at bind time, and notifyDataSetChanged rebinds every row
            // so the colors follow the new selection.
            filters[position].isClicked = true
            notifyDataSetChanged()

            onClick?.invoke(link)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageFilterViewHolder =
        MessageFilterViewHolder.create(parent)
}
