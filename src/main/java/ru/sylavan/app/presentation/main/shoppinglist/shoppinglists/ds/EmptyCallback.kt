/*
 * A do-nothing zero-argument callback, visible only inside this file.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

private object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
