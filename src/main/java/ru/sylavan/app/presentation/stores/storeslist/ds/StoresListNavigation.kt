/*
 * Sealed navigation targets; the only one, ToStore, carries the target storeId string.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class StoresListNavigation : CommonNavigation {
    data class ToStore(val storeId: String) : StoresListNavigation()
}
