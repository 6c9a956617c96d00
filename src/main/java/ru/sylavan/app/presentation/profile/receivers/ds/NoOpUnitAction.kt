/*
 * A callback without arguments that returns Unit and does nothing else.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

object NoOpUnitAction : Function0<Unit> {
    override fun invoke() = Unit
}
