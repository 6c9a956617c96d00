/*
 * Shared zero-argument action that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object NoOpDefaultAction : () -> Unit {
    override fun invoke() = Unit
}
