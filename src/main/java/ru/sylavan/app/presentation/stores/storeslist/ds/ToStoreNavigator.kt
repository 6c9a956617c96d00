/*
 * Turns a tapped StoreItem into a ToStore navigation event and hands it to the supplied navigation
 * callback. The store id is converted to a string first.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.stores.model.StoreItem

internal class ToStoreNavigator(private val onNavigate: (CommonNavigation) -> Unit): (StoreItem) -> Unit {
    override fun invoke(store: StoreItem) = onNavigate(StoresListNavigation.ToStore(store.id.toString()))
}
