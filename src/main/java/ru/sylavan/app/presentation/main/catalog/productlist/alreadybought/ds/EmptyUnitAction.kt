/*
 * Shared no-op action; the marking sheet gets it as its close callback.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
