/*
 * Maps a product list item to its key as one shared function object.
 */
package app.presentation.previews

import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem

object ProductKeyLambda : (ProductListUIItem) -> Any {
    override fun invoke(item: ProductListUIItem): Any {
        return item.key
    }
}
