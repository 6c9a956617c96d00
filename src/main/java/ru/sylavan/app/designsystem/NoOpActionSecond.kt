/*
 * A singleton () -> Unit that ignores each call and returns Unit right away.
 */
package ru.sylavan.app.designsystem

object NoOpActionSecond : Function0<Unit> {
    override fun invoke() = Unit
}
