/*
 * Another stateless no-op callback; invoking it has no effect and returns Unit.
 */
package ru.sylavan.app.designsystem

object NoOpActionThird : Function0<Unit> {
    override fun invoke() = Unit
}
