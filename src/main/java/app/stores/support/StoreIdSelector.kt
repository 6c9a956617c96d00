/*
 * Key selector that maps each store item to its id, used for lazy list keys.
 */
package app.stores.support

import ru.sylavan.app.presentation.stores.model.StoreItem

object StoreIdSelector : (StoreItem) -> Long {
    override fun invoke(item: StoreItem): Long = item.id
}
