/*
 * A no-op handler: invoking it does nothing and returns Unit.
 */
package ru.sylavan.app.designsystem.bottomsheet

internal object EmptyHandler : () -> Unit {
    override fun invoke() = Unit
}
