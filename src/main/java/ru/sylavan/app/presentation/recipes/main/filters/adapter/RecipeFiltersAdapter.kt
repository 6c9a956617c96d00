/*
 * Delegation adapter whose list starts as an empty mutable ArrayList, with one delegate drawing
 * RecipeFilterItem checkbox rows.
 */
package ru.sylavan.app.presentation.recipes.main.filters.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import java.util.ArrayList

class RecipeFiltersAdapter(
    checkBoxListClickListener: (String, Boolean) -> Unit,
) : ListDelegationAdapter<MutableList<Any>>() {
    init {
        items = ArrayList()
        delegatesManager.addDelegate(RecipeFilterItemDelegate(checkBoxListClickListener))
    }

}
