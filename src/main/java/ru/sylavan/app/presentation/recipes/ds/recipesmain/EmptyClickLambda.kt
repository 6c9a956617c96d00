/*
 * Internal click handler that does nothing, for callers that need a () -> Unit.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

internal object EmptyClickLambda : () -> Unit {
    override fun invoke() = Unit
}
