/*
 * Zero-argument action that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

object UnitNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
