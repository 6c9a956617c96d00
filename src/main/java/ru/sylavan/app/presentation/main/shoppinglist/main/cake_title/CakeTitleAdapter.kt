/*
 * Shows one editable inscription per list row, and passes each edit or clear back through
 * onTextChanged with that row's index.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.cake_title

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class CakeTitleAdapter(
    val onTextChanged: (Int, String) -> Unit
) : ListDelegationAdapter<List<String>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(CakeTitleDelegate(onTextChanged))
    }
}
