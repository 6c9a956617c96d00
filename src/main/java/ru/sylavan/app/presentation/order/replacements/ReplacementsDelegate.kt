/*
 * Renders one Replacement row: its text, a check mark when isApplied is true, and a separator on
 * every row except the last. Each bind sets a new click listener that passes the bound replacement
 * and the holder's position at click time. isForViewType accepts every item, so this delegate
 * serves all rows of the list.
 */
package ru.sylavan.app.presentation.order.replacements

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.Replacement
import ru.sylavan.app.extension.android.view.inflate

class ReplacementsDelegate(
    private val clickListener: (replacement: Replacement, position: Int) -> Unit
) : AdapterDelegate<List<Replacement>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.replacement_item))
    }

    override fun onBindViewHolder(
        items: List<Replacement>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder as ViewHolder) {
            val replacement = items[position]

            containerView.findViewById<ConstraintLayout>(R.id.replacementsConstraintLayout)!!.setOnClickListener {
                // The position is read when the click happens; if the holder is detached
                // (NO_POSITION) the listener receives 0 instead.
                clickListener(replacement, if (bindingAdapterPosition == RecyclerView.NO_POSITION) 0 else bindingAdapterPosition)
            }

            // Uses the holder's current position, not the position argument. With 3 items, rows 0
            // and 1 show the separator and row 2 hides it.
            val isNotTheLast = bindingAdapterPosition != items.size - 1
            if (isNotTheLast) {
                containerView.findViewById<View>(R.id.separator)!!
                    .visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.separator)!!
                    .visibility = View.GONE
            }

            // isApplied is nullable; null counts as not applied and hides the check mark.
            if (replacement.isApplied == true) {
                containerView.findViewById<ImageView>(R.id.selectedImageView)!!.visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.selectedImageView)!!.visibility =
                    View.GONE
            }

            containerView.findViewById<TextView>(R.id.replacementTextView)!!.text = replacement.value

        }
    }

    override fun isForViewType(
        items: List<Replacement>,
        position: Int
    ): Boolean {
        // Always true, so no other delegate is ever chosen.
        return true
    }

    /**
     * Keeps the root view; child views are looked up by id on each bind.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
