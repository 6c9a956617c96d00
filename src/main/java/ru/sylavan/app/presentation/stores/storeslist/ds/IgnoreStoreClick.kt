/*
 * A store-click callback that receives a StoreItem and ignores it.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import ru.sylavan.app.presentation.stores.model.StoreItem

internal object IgnoreStoreClick: (StoreItem) -> Unit {
    override fun invoke(item: StoreItem) {}
}
