package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c

import kotlinx.android.synthetic.main.li_total_info_shopping_list.view.*

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.extension.android.view.inflate

/**
 * Same total row as TotalListInfoDelegate but without the last-updated click callback.
 */
class TotalListInfoDelegate2() : c<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is TotalListInfoItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            TotalListInfoDelegate2ViewHolder(parent.inflate(R.layout.li_total_info_shopping_list))

    /**
     * Fields are fully reset on every bind, so recycled holders keep no stale text.
     */
    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        val model = items[position] as TotalListInfoItem
        (holder as TotalListInfoDelegate2ViewHolder).run {
            containerView.count.text = model.totalProductMessage
            containerView.price.text = containerView.resources.getString(
                    R.string.price_with_currency_pattern,
                    model.priceString
            )
            containerView.lastUpdated.text = containerView.resources.getString(
                    R.string.last_updated_pattern,
                    model.lastUpdatedDateTime
            )
        }
    }

    /**
     * Holds only the view; no item is kept because there is no click handling.
     */
    inner class TotalListInfoDelegate2ViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView)

}
