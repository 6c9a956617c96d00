/*
 * Sets up a delegation adapter that starts with an empty mutable list and draws
 * RecipesCollectionItem entries through CollectionsDelegate, passing card clicks to the given
 * listener.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collections.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.domain.model.RecipesCollection

class CollectionsAdapter(clickListener: (RecipesCollection) -> Unit) : ListDelegationAdapter<List<Any>>() {
    init {
        items = mutableListOf()
        delegatesManager.addDelegate(CollectionsDelegate(clickListener))
    }
}
