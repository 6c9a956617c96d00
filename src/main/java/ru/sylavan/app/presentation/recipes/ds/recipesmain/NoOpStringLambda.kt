/*
 * String callback that takes its text argument and ignores it.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(text: String) {}
}
