/*
 * Shared do-nothing callback, used as ContextToolbarContent's right click handler.
 */
package ru.sylavan.app.designsystem.globusviews

internal object NoOpCallback : () -> Unit{
    override fun invoke(){}
}
