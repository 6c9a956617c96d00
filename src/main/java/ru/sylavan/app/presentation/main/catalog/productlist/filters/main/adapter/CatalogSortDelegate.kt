/*
 * Shows the sort block of the filter list as one row for each CatalogSortItem, with one text view
 * per sort option. Each text view reports its CatalogSortOptions through onSortSelected. A click
 * does not restyle the row. The highlight moves only when the row is bound again with an item
 * whose selected value has changed. Binding walks the children of sortOptionsContainer and maps
 * each child's index to an option with CatalogSortOptions.fromId.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CatalogSortItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

class CatalogSortDelegate(private val onSortSelected: (CatalogSortOptions) -> Unit) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CatalogSortViewHolder(parent.inflate(R.layout.catalog_sort_options_layout))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CatalogSortItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as CatalogSortItem
        val viewHolder = holder as CatalogSortViewHolder
        // The holder needs only the selected option; the item itself is not kept, so a reused
        // holder takes all of its styling from this call.
        viewHolder.bindOptions(item.selected)
    }

    inner class CatalogSortViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Listeners are wired once per holder rather than on each bind, because each one captures
         * only a fixed option constant and never the bound item.
         */
        init {
            containerView.findViewById<TextView>(R.id.textView_sortByPopularity)!!
                .setOnClickListener {
                    onSortSelected(CatalogSortOptions.BY_POPULARITY)
                }
            containerView.findViewById<TextView>(R.id.textView_sortByNews)!!.setOnClickListener {
                onSortSelected(CatalogSortOptions.BY_NEWEST)
            }
            containerView.findViewById<TextView>(R.id.textView_sortByCheapest)!!.setOnClickListener {
                onSortSelected(CatalogSortOptions.BY_CHEAPEST)

            }
            containerView.findViewById<TextView>(R.id.textView_sortByDearest)!!.setOnClickListener {
                onSortSelected(CatalogSortOptions.BY_DEAREST)

            }
            containerView.findViewById<TextView>(R.id.textView_sortBySales)!!.setOnClickListener {
                onSortSelected(CatalogSortOptions.BY_SALES)
            }
        }

        // Highlights the child whose position matches the selected option
        fun bindOptions(options: CatalogSortOptions) {
            // The loop index is also the id given to fromId, so the order of the children in
            // sortOptionsContainer must match the option ids: child 0 is styled as fromId(0),
            // child 1 as fromId(1), and so on.
            for (i in 0..containerView.findViewById<ViewGroup>(R.id.sortOptionsContainer)!!.childCount) {
                val view = containerView.findViewById<ViewGroup>(R.id.sortOptionsContainer)!!
                    .getChildAt(i)
                // Children that are not TextViews become null, and the safe calls below skip them,
                // but fromId still runs for their index.
                val textView = if (view is TextView) view else null
                val currentOption = CatalogSortOptions.fromId(i)

                // The comparison is by equality with the option for this index: the match gets
                // orange text and its drawableSelected icon, and every other child gets black text
                // and its plain drawable. Both go on the start side, and the zeros clear the other
                // three sides.
                when (options) {
                    currentOption -> {
                        textView?.setTextColor(
                            containerView.context.getColor(R.color.primary_globus_orange)
                        )
                        textView?.setCompoundDrawablesWithIntrinsicBounds(
                            currentOption.drawableSelected, 0, 0, 0
                        )
                    }

                    else -> {
                        textView?.setTextColor(
                            containerView.context.getColor(R.color.black)
                        )
                        textView?.setCompoundDrawablesWithIntrinsicBounds(
                            currentOption.drawable, 0, 0, 0
                        )
                    }
                }
            }
        }
    }

}
