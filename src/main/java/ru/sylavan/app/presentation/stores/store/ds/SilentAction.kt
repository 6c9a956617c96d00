/*
 * Singleton no-argument callback whose invoke body is empty, doing nothing.
 */
package ru.sylavan.app.presentation.stores.store.ds

object SilentAction : () -> Unit {
    override fun invoke() {}
}
