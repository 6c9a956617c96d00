/*
 * Binds ShortStoreItem entries of a mixed list to the store row layout for an adapter-delegates
 * RecyclerView adapter. onCreateViewHolder inflates a row without attaching it, and
 * onBindViewHolder fills it and wires the row click to the given listener.
 */
package ru.sylavan.app.presentation.auth.selectstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiStoreBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.ShortStoreItem

class StoreAuthDelegate(
    private val clickListener: (ShortStoreItem) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = LiStoreBinding.inflate(inflater, parent, false)

        return StoreViewHolder(binding)
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        // Claims only ShortStoreItem positions; items of any other type are left for other
        // delegates.
        return items[position] is ShortStoreItem
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val store = items[position] as ShortStoreItem
        val holder = viewHolder as StoreViewHolder
        holder.binding.apply {
            // Exactly one of the two separators shows: separator for the applied store, separator2
            // for every other store.
            separator.visibleOrGone(store.applied)
            separator2.visibleOrGone(!store.applied)

            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener { clickListener(store) }

            storeName.text = store.name
            storeAddress.text = store.address

            distanceToStore.text = store.distanceToStoreTitle
            // An empty distance title hides both the text and its icon.
            distanceToStore.visibleOrGone(store.distanceToStoreTitle.isNotEmpty())
            distanceIcon.visibleOrGone(store.distanceToStoreTitle.isNotEmpty())

            // When schedule is null the old text is left in place, but the view is gone, so stale
            // text never shows.
            storeStatus.visibleOrGone(!store.schedule.isNullOrEmpty())
            store.schedule?.let {
                storeStatus.text = it
            }
        }
    }

    inner class StoreViewHolder(val binding: LiStoreBinding) : RecyclerView.ViewHolder(binding.root)
}
