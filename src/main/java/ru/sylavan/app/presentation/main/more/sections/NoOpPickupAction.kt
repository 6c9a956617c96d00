/*
 * Shared zero-argument action that performs nothing when called.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object NoOpPickupAction : () -> Unit {
    override fun invoke() = Unit
}
