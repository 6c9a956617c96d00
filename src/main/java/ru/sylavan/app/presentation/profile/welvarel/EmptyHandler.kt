/*
 * Handler that does nothing; any call returns Unit immediately.
 */
package ru.sylavan.app.presentation.profile.welvarel

object EmptyHandler : () -> Unit {
    override fun invoke() = Unit
}
