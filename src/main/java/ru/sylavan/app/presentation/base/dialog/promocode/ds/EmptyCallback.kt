/*
 * No-argument callback whose invocation does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
