/*
 * Singleton no-argument refresh action whose invocation has no effect.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

object NoOpRefresh : () -> Unit {
    override fun invoke() = Unit
}
