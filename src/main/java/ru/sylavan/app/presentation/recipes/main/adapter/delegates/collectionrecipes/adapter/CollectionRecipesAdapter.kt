package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes.adapter

import f2.i.a.f

import ru.sylavan.app.domain.model.ShortRecipe

class CollectionRecipesAdapter(
    clickListener: (ShortRecipe) -> Unit
) : f<List<Any>>() {
    init {
        // The item list starts empty and mutable so that callers can clear it and add to it in
        // place before notifying the adapter.
        b = emptyList<Any>().toMutableList()
        a.a(CollectionRecipesDelegate(clickListener))
    }
}
