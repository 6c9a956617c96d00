/*
 * A shared no-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
