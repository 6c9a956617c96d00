package ru.sylavan.app.presentation.stores.store.ds

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Accepts an ItemList and discards it without navigating anywhere.
 */
object CalriVexIgnoreLambda : (ItemList) -> Unit {
    override fun invoke(value: ItemList) {}
}
