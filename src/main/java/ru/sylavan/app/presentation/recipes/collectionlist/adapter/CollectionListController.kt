/*
 * Replaces everything the adapter shows with a new list of collection items, editing the adapter's
 * own list in place, then redraws every row.
 */
package ru.sylavan.app.presentation.recipes.collectionlist.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.recipes.model.RecipesCollectionItem

class CollectionListController(private val adapter: ListDelegationAdapter<out List<Any>>) {

    fun buildList(items: List<RecipesCollectionItem>) {
        (adapter.items!! as MutableList<Any>).run {
            clear()
            addAll(items)
            // No diffing is done, so every visible row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
