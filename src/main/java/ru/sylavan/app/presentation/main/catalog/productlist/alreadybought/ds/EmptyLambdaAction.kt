/*
 * Shared no-op action for callbacks that must do nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

object EmptyLambdaAction : () -> Unit {
    override fun invoke() = Unit
}
