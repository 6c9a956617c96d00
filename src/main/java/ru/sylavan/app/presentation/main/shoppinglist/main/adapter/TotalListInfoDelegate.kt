/*
 * Binds the totals row for a TotalListInfoItem: product count, price and last-updated time. Each
 * holder keeps the item it last bound, so the one click listener set when the holder is made
 * reports the current row's time even after recycling. Text views are looked up through the
 * getters at the end of the file, with a findViewById on each access.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.extension.android.view.inflate

/**
 * Total row with count, price and last-updated time; its info button reports that time when a
 * callback is given (the cart's row has none).
 */
class TotalListInfoDelegate(
        val onLastUpdatedInfoClicked: ((String) -> Unit)? = null
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims a row only when its item is a TotalListInfoItem, which makes the cast in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is TotalListInfoItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            TotalListInfoViewHolder(parent.inflate(R.layout.li_total_info_shopping_list))

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        val model = items[position] as TotalListInfoItem
        (holder as TotalListInfoViewHolder).run {
            // Stored so that later taps on the info button report this row's time and not one left
            // from an earlier binding.
            item = model
            // totalProductCount picks the plural form and also fills the number into it.
            containerView.count.text = containerView.resources.getQuantityString(
                    R.plurals.goods_quantity, model.totalProductCount, model.totalProductCount
            )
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

    inner class TotalListInfoViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        /**
         * Null until the first bind, so a tap before then reports nothing.
         */
        var item: TotalListInfoItem? = null

        init {
            // Set once per holder, not on each bind. The current item is read when the tap
            // happens.
            containerView.lastUpdatedInfoButton.setOnClickListener {
                item?.let { info -> onLastUpdatedInfoClicked?.invoke(info.lastUpdatedDateTime) }
            }
        }
    }
}

// The row layout's views, looked up by their ids.
private val View.count: AppCompatTextView get() = findViewById(R.id.count)!!
private val View.price: AppCompatTextView get() = findViewById(R.id.price)!!
private val View.lastUpdated: AppCompatTextView get() = findViewById(R.id.lastUpdated)!!
/**
 * Each getter searches the view tree on every call, and the `!!` throws a NullPointerException if
 * the layout lacks the id.
 */
private val View.lastUpdatedInfoButton: AppCompatImageView get() = findViewById(R.id.lastUpdatedInfoButton)!!
