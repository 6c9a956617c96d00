/*
 * Shows substitution types in a RecyclerView and lets the user pick one of them. A tap checks the
 * tapped item, unchecks every other, redraws every row and reports the picked model to the
 * listener.
 */
package ru.sylavan.app.presentation.profile.substitution.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.domain.model.SubstitutionType

class SubstitutionApprovalAdapter(private val listener: CheckedListener) :
    RecyclerView.Adapter<SubstitutionViewHolder>() {
    private val items = mutableListOf<SubstitutionType>()

    /**
     * Replaces the whole contents rather than appending, so an empty list clears the adapter.
     */
    fun addList(newList: List<SubstitutionType>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getListener(): CheckedListener {
        return listener
    }

    override fun onBindViewHolder(holder: SubstitutionViewHolder, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener {
            // The models are changed in place, so any other holder of these objects sees the new
            // isChecked. Tapping position 2 of 4 leaves only items[2] checked.
            for (i in items.indices) {
                items[i].isChecked = i == position
            }
            // A full redraw rebinds every row, which clears the old check icon and gives each row
            // a click listener for its current position.
            notifyDataSetChanged()
            listener.onChecked(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstitutionViewHolder =
        SubstitutionViewHolder.create(parent)

    interface CheckedListener {
        fun onChecked(model: SubstitutionType)
    }
}
