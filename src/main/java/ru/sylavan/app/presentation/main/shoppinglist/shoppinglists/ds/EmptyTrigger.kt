/*
 * A file-private zero-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

private object EmptyTrigger : () -> Unit {
    override fun invoke() = Unit
}
