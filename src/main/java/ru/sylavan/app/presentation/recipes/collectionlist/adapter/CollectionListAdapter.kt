/*
 * Sets up a list adapter whose only delegate draws collection cards. It starts with an empty
 * mutable list, which the controller then fills in place.
 */
package ru.sylavan.app.presentation.recipes.collectionlist.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.RecipesCollection

class CollectionListAdapter(clickListener: (collection: RecipesCollection) -> Unit) :
    ListDelegationAdapter<List<Any>>() {
    init {
        // The list must be mutable because CollectionListController casts items to MutableList and
        // edits it directly.
        items = mutableListOf()

        delegatesManager.apply {
            addDelegate(CollectionDelegate(clickListener))
        }
    }
}
