/*
 * Draws each SpaceItem as a blank view whose height and background come from that item.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.presentation.model.SpaceItem

class SpaceDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SpaceViewHolder(parent.viewBinding(R.layout.li_space))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SpaceItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as SpaceItem
        val itemView = (holder as SpaceViewHolder).containerView
        (itemView.layoutParams as ViewGroup.LayoutParams).also { layoutParams ->
            val lp = ViewGroup.LayoutParams(layoutParams)
            // Only the height comes from the item; the width and other fields are copied from the
            // current params, and assigning new params makes the view lay out again.
            lp.height = item.heightPixels
            itemView.layoutParams = lp
        }
        // backgroundColorRes is used as a resource id, so the same holder can show a different
        // color on each bind.
        itemView.setBackgroundResource(item.backgroundColorRes)
    }

    inner class SpaceViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)
}
