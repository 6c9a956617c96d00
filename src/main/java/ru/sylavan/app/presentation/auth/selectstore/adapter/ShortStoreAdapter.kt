package ru.sylavan.app.presentation.auth.selectstore.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.model.ShortStoreItem

class ShortStoreAdapter(clickListener: (ShortStoreItem) -> Unit) :
    ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = ArrayList()
        delegatesManager.addDelegate(StoreAuthDelegate(clickListener))
    }

    fun setData(stores: List<ShortStoreItem>) {
        // Set in init, so never null here (the library declares the field nullable).
        val items = items!!
        items.clear()
        items.addAll(stores)

        // If several items are applied, only the last one is moved; the rest keep their order.
        val appliedIndex = stores.indexOfLast { it.applied }

        // Переносим выбранный магазин в начало списка
        if (appliedIndex != -1) {
            // The index is valid in items because items holds exactly the stores in the same
            // order.
            val applied = items[appliedIndex]
            items.removeAt(appliedIndex)
            items.add(0, applied)
        }

        // The whole list is redrawn because the applied item may have moved.
        notifyDataSetChanged()
    }
}
