/*
 * Binds a header row with a start action, a filter counter and an end action, in a list driven by
 * AdapterDelegates. The start title and the counter both call startActionClickListener, and the
 * end title calls endActionClickListener. The counter shows only for a nonzero filtersCount, and
 * the end title's end margin follows that choice. Each bind recomputes visibility, margin, texts
 * and listeners for the current item.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.ProductListActionsHeaderItem

class ActionsHeaderDelegate(
    val startActionClickListener: () -> Unit,
    val endActionClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_action_header))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims every position holding a ProductListActionsHeaderItem; onBindViewHolder relies on
        // this for its cast.
        return items[position] is ProductListActionsHeaderItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val actionItem = items[position] as ProductListActionsHeaderItem
        (holder as ViewHolder).apply {
            // Any nonzero count, negatives included, shows the counter: 2 gives a visible "2" and
            // margin_small as the end margin, while 0 hides it and sets the margin to 0.
            val isFilterCounterVisible = actionItem.filtersCount != 0
            val margin = if (isFilterCounterVisible) {
                itemView.resources.getDimensionPixelSize(R.dimen.margin_small)
            } else {
                0
            }
            itemView.startTitle.let { startTitle ->
                startTitle.setText(actionItem.startTitleResId)
                startTitle.setOnClickListener {
                    startActionClickListener.invoke()
                }
            }

            itemView.filtersCounter.let { filtersCounter ->
                filtersCounter.visibleOrGone(isFilterCounterVisible)
                filtersCounter.text = actionItem.filtersCount.toString()
                filtersCounter.setOnClickListener {
                    startActionClickListener.invoke()
                }
            }

            itemView.endTitle.let { endTitle ->
                endTitle.setText(actionItem.endTitleResId)
                // The end title must sit in a ConstraintLayout or this cast throws; the params are
                // copied, given the new marginEnd and assigned back so the view picks up the
                // change.
                ConstraintLayout.LayoutParams(endTitle.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { marginEnd = margin }
                    .also { endTitle.layoutParams = it }
                endTitle.text = endTitle.resources.getString(actionItem.endTitleResId)
                endTitle.setOnClickListener {
                    endActionClickListener.invoke()
                }
            }
        }
    }

    /**
     * Only wraps the inflated row; the views are found through itemView on each bind.
     */
    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}

// Views of li_action_header.xml, looked up by id.
private val android.view.View.endTitle: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.endTitle)!!

private val android.view.View.filtersCounter: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.filtersCounter)!!

private val android.view.View.startTitle: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.startTitle)!!
