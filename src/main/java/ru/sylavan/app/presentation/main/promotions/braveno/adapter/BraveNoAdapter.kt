/*
 * Shows banners in a RecyclerView, drawing each one through ProductDelegate with the given click
 * listener. Diffing runs in the background through AsyncListDifferDelegationAdapter.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.presentation.main.catalog.productlist.adapter.delegates.ProductDelegate

class BraveNoAdapter(
    itemClickListener: ((IndividualBanner) -> Unit),
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem === newItem) return true

        // Any two banners count as the same item, so a changed banner is treated as a content
        // change at its position, not as a remove plus an insert.
        return when {
            oldItem is IndividualBanner && newItem is IndividualBanner -> true
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    /**
     * A null payload means changed rows are rebound in full.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any) = null
}) {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(ProductDelegate(itemClickListener))
    }
}
