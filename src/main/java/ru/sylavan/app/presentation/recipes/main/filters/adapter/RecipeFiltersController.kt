/*
 * Holds the filter items and copies them into the adapter's list. The adapter shares those same
 * objects, so updateItem changes the fragment's items in place and redraws the whole list.
 */
package ru.sylavan.app.presentation.recipes.main.filters.adapter

import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterItem

class RecipeFiltersController(private val adapter: RecipeFiltersAdapter) {
    var filterItems = emptyList<RecipeFilterItem>()

    fun buildList() {
        adapter.items!!.run {
            clear()
            addAll(filterItems)
        }
        adapter.notifyDataSetChanged()
    }

    fun updateItem(id: String, isChecked: Boolean) {
        // An unknown id changes nothing and triggers no redraw.
        adapter.items!!.filterIsInstance<RecipeFilterItem>().find { it.id == id }?.let {
            it.isChecked = isChecked
            adapter.notifyDataSetChanged()
        }
    }
}
