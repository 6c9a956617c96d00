package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Accepts an ImmutableList and discards it without navigating anywhere.
 */
object CalriVexIgnoreLambda : (ImmutableList<TenantDomain>) -> Unit {
    override fun invoke(value: ImmutableList<TenantDomain>) {}
}
