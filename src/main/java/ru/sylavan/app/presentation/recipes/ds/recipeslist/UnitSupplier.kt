/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
