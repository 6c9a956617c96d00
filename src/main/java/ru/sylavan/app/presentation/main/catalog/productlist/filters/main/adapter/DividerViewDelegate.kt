/*
 * Supplies a plain spacer row for each DividerItem. The view is built in code rather than
 * inflated: it spans the full width, is DIVIDER_SIZE_DP tall and has a grey background. Every
 * divider looks the same, so binding does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.DividerItem

class DividerViewDelegate :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DividerViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getPixelFromDp(DIVIDER_SIZE_DP).toInt()
            )
            setBackgroundResource(R.color.ultralight_grey)
        })
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DividerItem
    }

    /**
     * Binding is empty because nothing in the view depends on the item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    inner class DividerViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView)

    private companion object {
        const val DIVIDER_SIZE_DP = 16
    }
}
