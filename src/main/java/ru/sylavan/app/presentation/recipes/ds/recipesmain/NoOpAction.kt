/*
 * Placeholder action whose invoke does nothing, usable wherever a () -> Unit fits.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
