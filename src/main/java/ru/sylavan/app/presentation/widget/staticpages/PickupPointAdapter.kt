package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as f_2

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

class PickupPointAdapter(openViewBlock: (String) -> Unit) : f_2<List<PickupPointVO>>() {
    init {
        // The list starts empty, so the adapter shows nothing until items are set.
        items = mutableListOf()
        delegatesManager.addDelegate(PickupPointDelegate(openViewBlock))
    }
}
