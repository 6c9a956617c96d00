/*
 * Flattens the grouped pairs into one list in which each header text is followed by its products,
 * then hands that list to the adapter.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.adapter

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.model.HeaderItem

class BasketChangesController(private val adapter: BasketChangesAdapter) {

    var groupedProducts: List<Pair<String, List<LocalProduct>>>? = null

    fun buildList() {
        val items = mutableListOf<Any>()
        groupedProducts?.onEach {
            items.add(HeaderItem(text = it.first))
            items.addAll(it.second)
        }
        // Replacing the items and calling notifyDataSetChanged redraws every row. A null
        // groupedProducts leaves the list empty.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

}
