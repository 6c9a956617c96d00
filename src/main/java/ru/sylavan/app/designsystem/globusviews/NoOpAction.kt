/*
 * Shared do-nothing callback, used as ContextToolbarContent's center click handler.
 */
package ru.sylavan.app.designsystem.globusviews

internal object NoOpAction : () -> Unit {
    override fun invoke() { }
}
