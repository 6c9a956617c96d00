/*
 * Singleton no-argument handler that does nothing when invoked.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

object NoOpHandler : () -> Unit {
    override fun invoke() = Unit
}
