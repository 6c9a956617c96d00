/*
 * Keeps its items in a mutable list and hands every ShortRecipe entry to a single delegate, which
 * receives the click callback.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.ShortRecipe

class CollectionRecipesAdapter(
    clickListener: (ShortRecipe) -> Unit
) : ListDelegationAdapter<List<Any>>() {
    init {
        items = emptyList<Any>().toMutableList()
        delegatesManager.addDelegate(CollectionRecipesDelegate(clickListener))
    }
}
