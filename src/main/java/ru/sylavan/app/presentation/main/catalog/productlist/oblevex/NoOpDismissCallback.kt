/*
 * A shared no-argument callback whose invocation has no effect.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

object NoOpDismissCallback : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
