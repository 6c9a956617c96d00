/*
 * List adapter with a single delegate that shows filter chips and passes both of its callbacks
 * straight to FilterDelegate.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.filters.adpater

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.recipes.model.RecipesFilterItem

class RecipeFilterAdapter(
        clickListener: (RecipesFilterItem) -> Unit,
        filterClearClickListener: (RecipesFilterItem) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        // Starts with an empty list, so the adapter has items to count before a caller sets any.
        items = mutableListOf()

        delegatesManager.addDelegate(
                FilterDelegate(
                        clickListener = clickListener,
                        filterClearClickListener = filterClearClickListener
                )
        )
    }
}
