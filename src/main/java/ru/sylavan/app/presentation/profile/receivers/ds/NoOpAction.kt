/*
 * A callback without arguments that does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
