/*
 * A no-op callback, private to this file, that returns Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
