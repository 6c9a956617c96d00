/*
 * Zero-argument action that does nothing and returns Unit when invoked.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

object EmptyActionLambda : () -> Unit {
    override fun invoke() = Unit
}
