/*
 * Flattens the shopping list's state, which the caller sets in public fields, into the adapter's
 * row list. buildList does nothing until doneProducts is set. It still needs
 * undoneGroupedProducts, doneHeaderItem when there are done products, and repeatListItem when
 * nothing is undone. Rows run in order: info block, then a header and products for each
 * department, then done products, then repeat, then total.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import ru.sylavan.app.domain.model.Department
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem

class ShoppingListController(
        private val adapter: ShoppingListAdapter,
        private val onAdapterItemsChanged: (List<Int>) -> Unit
) {
    var showInfoBlockItem = false
    var itemsListSize = 0
    lateinit var undoneGroupedProducts: List<Pair<Department, List<ShoppingListProduct>>>
    lateinit var doneProducts: List<ShoppingListProduct>
    lateinit var doneHeaderItem: ActionWithTitleItem
    lateinit var repeatListItem: ClickableTextItem
    var infoBlockItem: InfoBlockItem? = null
    var totalItem: TotalListInfoItem? = null

    fun buildList() {
        val list = mutableListOf<Any>()
        if (!::doneProducts.isInitialized) {
            return
        }
        
        infoBlockItem?.let {
            if (showInfoBlockItem) {
                list.add(it)
            }
        }

        undoneGroupedProducts.fold(list) { accList, (department, products) ->
            accList.apply {
                add(HeaderItem(text = department.name))
                addAll(products)
            }
        }

        if (doneProducts.isNotEmpty()) {
            list.add(doneHeaderItem)
            list.addAll(doneProducts)
        }

        // Если нет продуктов для покупки, позволяем пользователю повторить список
        if (undoneGroupedProducts.isEmpty()) {
            list.add(repeatListItem)
        }

        totalItem?.let { list.add(it)}

        // Indices of non-product rows. With an info block, a header, two products and a total,
        // this is [0, 1, 4].
        val positions: List<Int> = list.mapIndexedNotNull { index, item ->
            if (item !is ShoppingListProduct) index else null
        }
        onAdapterItemsChanged.invoke(positions)
        // Recorded before the diff runs, so it can lead the adapter's own list while the diff is
        // pending.
        itemsListSize = list.size
        adapter.setItems(list)
    }
}
