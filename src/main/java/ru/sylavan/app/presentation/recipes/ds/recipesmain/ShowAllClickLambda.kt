/*
 * Wraps onClick in a separate function object that simply calls it.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

class ShowAllClickLambda(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
