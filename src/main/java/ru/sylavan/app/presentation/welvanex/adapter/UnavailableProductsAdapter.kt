/*
 * Shows a list of PurchaseMethodSolution entries, each row rendered by one
 * UnavailableProductsDelegate.
 */
package ru.sylavan.app.presentation.welvanex.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

class UnavailableProductsAdapter : ListDelegationAdapter<List<PurchaseMethodSolution>>() {

    init {
        // Starts empty, so items is never null.
        items = arrayListOf()
        delegatesManager.addDelegate(UnavailableProductsDelegate())
    }
}
