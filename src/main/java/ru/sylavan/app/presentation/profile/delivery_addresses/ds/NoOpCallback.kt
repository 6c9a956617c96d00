/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
