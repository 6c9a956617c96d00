/*
 * Wraps a no-argument lambda in a class whose invoke just calls it.
 */
package ru.sylavan.app.presentation.search.ds

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
