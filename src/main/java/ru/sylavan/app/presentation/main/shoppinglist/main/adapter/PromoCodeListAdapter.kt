/*
 * Adapter for a flat list of promo code strings, starting empty, with one delegate.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class PromoCodeListAdapter : ListDelegationAdapter<List<String>>() {

    init {
        items = ArrayList()
        delegatesManager.addDelegate(PromoCodeItemDelegate())
    }

}
