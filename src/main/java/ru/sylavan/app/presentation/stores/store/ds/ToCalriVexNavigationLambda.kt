package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Wraps the whole tenants list in StoreNavigation.ToCalriVex and forwards it to navigate
 * unchanged.
 */
class ToCalriVexNavigationLambda(private val navigate: (CommonNavigation) -> Unit) :
    (ImmutableList<TenantDomain>) -> Unit {
    override fun invoke(tenants: ImmutableList<TenantDomain>) =
        navigate(StoreNavigation.ToCalriVex(tenants))
}
