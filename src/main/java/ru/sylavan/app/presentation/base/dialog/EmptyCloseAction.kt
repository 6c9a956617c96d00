/*
 * No-op default for onBSClosed, so closing does nothing unless replaced.
 */
package ru.sylavan.app.presentation.base.dialog

internal object EmptyCloseAction: () -> Unit {
    override fun invoke(): Unit = Unit
}
