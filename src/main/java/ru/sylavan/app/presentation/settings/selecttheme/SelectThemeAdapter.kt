/*
 * Adapter over a mutable list that starts empty and draws every row through one
 * SelectThemeDelegate, which passes each clicked row's mode to clickListener.
 */
package ru.sylavan.app.presentation.settings.selecttheme

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class SelectThemeAdapter(clickListener: ((mode: Int?) -> Unit)) : ListDelegationAdapter<MutableList<Any>>() {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(SelectThemeDelegate(clickListener))
    }
}
