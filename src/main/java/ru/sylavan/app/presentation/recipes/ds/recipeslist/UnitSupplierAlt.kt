/*
 * Another shared no-argument callback that does nothing, just like UnitSupplier.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

object UnitSupplierAlt : () -> Unit {
    override fun invoke() {}
}
