package ru.sylavan.app.presentation.welvanex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as f

import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

class UnavailableProductsAdapter : f<List<PurchaseMethodSolution>>() {

    init {
        // The item list starts empty and the delegate is added before any items arrive.
        items = arrayListOf()
        delegatesManager.addDelegate(UnavailableProductsDelegate())
    }
}
