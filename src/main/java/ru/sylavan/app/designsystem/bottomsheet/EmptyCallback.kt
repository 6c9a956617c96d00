/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package ru.sylavan.app.designsystem.bottomsheet

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
