/*
 * Rebuilds the adapter's item list from sections set on its properties. The fixed order is:
 * promotions if present, then categories, a spacer, and recommendations if present. Callers set
 * the properties first and then call buildList.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.main.catalog.model.CategoryItem
import ru.sylavan.app.presentation.model.PromotionsItems
import ru.sylavan.app.presentation.model.RecommendationItems
import ru.sylavan.app.presentation.model.SpaceItem

class CategoryController(
    private val adapter: ListDelegationAdapter<List<Any>>
) {

    var promotionsItems: PromotionsItems? = null
    /**
     * The spacer height is 24 dp, converted to pixels once when the controller is created.
     */
    var recommendationsSpaceItem = SpaceItem(24.0f.dpToPx())
    var recommendationItems: RecommendationItems? = null
    var categoryItems = listOf<CategoryItem>()

    fun buildList() {
        (adapter.items as MutableList<Any>).apply {
            clear()
            promotionsItems?.let { add(it) }
            addAll(categoryItems)
            // The spacer is added even when recommendationItems is null.
            add(recommendationsSpaceItem)
            recommendationItems?.let { add(it) }
            // The whole list has been rebuilt, so the entire data set is reported as changed.
            adapter.notifyDataSetChanged()
        }
    }
}
