/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package ru.sylavan.app.presentation.stores.store.ds

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
