/*
 * Shared zero-argument action whose invocation has no effect.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object NoOpMobileAction : () -> Unit {
    override fun invoke() = Unit
}
