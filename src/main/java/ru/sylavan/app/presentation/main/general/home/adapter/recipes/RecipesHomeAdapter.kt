/*
 * Delegation adapter that starts with an empty list and routes every item through
 * RecipeHomeDelegate with the given click listener.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.recipes

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.ShortRecipe

class RecipesHomeAdapter(
    clickListener: (ShortRecipe, Int) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(RecipeHomeDelegate(clickListener))
    }
}
