/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.more.sections

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
