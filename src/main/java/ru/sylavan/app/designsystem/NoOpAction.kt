/*
 * A zero-argument callback that does nothing, for any place that needs a () -> Unit.
 */
package ru.sylavan.app.designsystem

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
