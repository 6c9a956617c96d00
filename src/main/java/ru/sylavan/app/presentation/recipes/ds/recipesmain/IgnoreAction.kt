/*
 * Zero-argument action whose invoke has no effect at all.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

object IgnoreAction : () -> Unit {
    override fun invoke() {}
}
