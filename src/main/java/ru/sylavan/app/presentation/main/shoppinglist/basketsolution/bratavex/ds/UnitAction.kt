/*
 * A shared no-op callable, usable wherever a () -> Unit is required.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

object UnitAction : () -> Unit {
    override fun invoke() = Unit
}
