/*
 * A no-op function object: invoking it does nothing and returns Unit.
 */
package ru.sylavan.app.designsystem.bottomsheet

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
