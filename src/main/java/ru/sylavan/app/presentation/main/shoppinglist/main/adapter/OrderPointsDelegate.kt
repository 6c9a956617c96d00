/*
 * Shows an OrderPointsItem as a row with a title and a left icon, and a click on the row calls the
 * item's own clickListener. The delegate accepts positions holding an OrderPointsItem, inflates
 * order_points_layout, and hands the item to the holder's bind, which decides whether the row
 * appears at all.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate


import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderPointsLayoutBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.OrderPointsItem

class OrderPointsDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.order_points_layout
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is OrderPointsItem

    /**
     * The casts hold because only positions accepted by isForViewType, paired with holders from
     * onCreateViewHolder, reach this method.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (items[position] as OrderPointsItem).let {
            (holder as OrderPointsDelegate.ViewHolder).bind(it)
        }
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * An item without an image hides the whole row; an item with one shows it again. The click
         * listener is not cleared, so a hidden recycled holder keeps the one from its previous item.
         */
        fun bind(item: OrderPointsItem) {
            val imageIcon = item.image
            if (imageIcon != null) {
                containerView.visibility = View.VISIBLE
                // The binding is recreated on each bind rather than kept in the holder, so the
                // views are looked up again every time.
                val binding = OrderPointsLayoutBinding.bind(containerView)
                binding.mainTextView.text = item.title
                binding.leftSideImageView.setImageResource(imageIcon)
                // Replaced on each visible bind, so a click calls the clickListener of the item
                // currently shown.
                containerView.setOnClickListener {
                    item.clickListener()
                }
            } else {
                containerView.visibility = View.GONE
            }
        }
    }
}
