/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

internal object EmptyAction: () -> Unit {
    override fun invoke() {}
}
