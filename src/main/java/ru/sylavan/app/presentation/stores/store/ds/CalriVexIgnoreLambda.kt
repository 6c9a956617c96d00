package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Accepts an ItemList and discards it without navigating anywhere.
 */
object CalriVexIgnoreLambda : (ItemList<TenantDomain>) -> Unit {
    override fun invoke(value: ItemList<TenantDomain>) {}
}
