/*
 * Shared do-nothing `() -> Unit`, one singleton for empty callbacks.
 */
package ru.sylavan.app.presentation.search.ds

/** Empty `() -> Unit`. */
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
