/*
 * Singleton no-argument action that does nothing. The delete sheet uses it for its cancel button.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
