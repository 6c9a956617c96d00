/*
 * Shows a whole group of promo codes as one row of the shopping list, inside a nested two-column
 * grid. It claims any list element of the parent items and gives that list's strings to the
 * ViewHolder's own PromoCodeListAdapter. The inner adapter and grid are set up once per
 * ViewHolder, and bind only swaps the data.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.PromocodeListItemBinding
import ru.sylavan.app.extension.android.view.inflate

class PromocodeListDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any List element matches, whatever it holds, because the element type cannot be checked
        // at runtime.
        return items[position] is List<*>
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(parent.inflate(R.layout.promocode_list_item))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as List<String>)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * One nested adapter per row view, kept across rebinds so the RecyclerView setup in init
         * runs once.
         */
        val adapter = PromoCodeListAdapter()

        init {
            with(PromocodeListItemBinding.bind(containerView).promoCodesRecyclerView) {
                layoutManager = GridLayoutManager(this@ViewHolder.containerView.context, 2)
                adapter = this@ViewHolder.adapter
            }
        }

        fun bind(item: List<String>) {
            // Replaces the whole list and redraws every cell, so no item animations are run.
            adapter.setItems(item)
            adapter.notifyDataSetChanged()
        }
    }

}
