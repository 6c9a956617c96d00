/*
 * Adapter delegate that creates pickup point rows and binds each PickupPointVO to a
 * PickupPointView, which receives the open callback when created.
 */
package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sylavan.app.databinding.LiPickupPointBinding
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

class PickupPointDelegate(val openViewBlock: (String) -> Unit): AbsListItemAdapterDelegate<PickupPointVO, PickupPointVO, PickupPointView>() {
    override fun isForViewType(
        item: PickupPointVO,
        items: MutableList<PickupPointVO>,
        position: Int,
    ): Boolean {
        // Accepts every item, since the list type already holds only PickupPointVO.
        return true
    }

    override fun onBindViewHolder(
        item: PickupPointVO,
        holder: PickupPointView,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored; bindView rewrites the whole row each time.
        holder.bindView(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PickupPointView {
        val binding = LiPickupPointBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        // The callback is given at creation, so each holder keeps it across all later binds.
        return PickupPointView(binding, openViewBlock)
    }
}
