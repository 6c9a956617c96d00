/*
 * Holds the current suggestion list for a RecyclerView and passes each row's item and the shared
 * click callback to AddressSuggestionViewHolder.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.domain.model.context.SuggestionData

class AddressSuggestionAdapter : RecyclerView.Adapter<AddressSuggestionViewHolder>() {

    private val items = arrayListOf<SuggestionData>()

    var onClickListener: ((model: SuggestionData) -> Unit)? = null

    /**
     * Replaces rather than appends, then redraws every row; an empty list empties the view.
     */
    fun addList(list: List<SuggestionData>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) {
        // The callback is captured at bind time, so changing onClickListener later reaches only
        // rows bound afterwards.
        holder.bind(items[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressSuggestionViewHolder {
        return AddressSuggestionViewHolder.create(parent)
    }
}
