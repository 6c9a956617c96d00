/*
 * Zero-argument callback object whose invoke does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

object NoOpAction: Function0<Unit> {
    override fun invoke() { }
}
