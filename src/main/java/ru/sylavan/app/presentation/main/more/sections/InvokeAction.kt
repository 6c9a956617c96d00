/*
 * Wraps a callback, so invoking this object simply calls the wrapped action.
 */
package ru.sylavan.app.presentation.main.more.sections

class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() = action()
}
