package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Wraps the whole tenants list in StoreNavigation.ToCalriVex and forwards it to navigate
 * unchanged.
 */
class ToCalriVexNavigationLambda(private val navigate: (CommonNavigation) -> Unit) :
    (ItemList) -> Unit {
    override fun invoke(tenants: ItemList) =
        navigate(StoreNavigation.ToCalriVex(tenants))
}
