/*
 * Wraps the adapter with two operations: replacing the whole checkbox list, and changing one
 * checkbox's checked state. In both cases a new list is built and handed to setItems, never the
 * adapter's current list.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter

import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxItem

class MultipleChoiceController(
    private val adapter: MultipleChoiceAdapter,
) {

    fun buildList(data : List<CheckBoxItem>) {
        val items = arrayListOf<Any>()
        items.addAll(data)
        adapter.setItems(items)
    }

    fun onCheckBoxChanged(filterId: String, isChecked : Boolean) {
        // Copies only the item whose id matches, so the differ sees a changed item and rebinds
        // that row.
        val newItems = adapter.items.map { item ->
            when(item) {
                is CheckBoxItem -> {
                    when (item.id == filterId) {
                        true -> { item.copy(isChecked = isChecked) }
                        else -> item
                    }
                }
                else -> item
            }
        }
        adapter.setItems(newItems)
    }
}
