/*
 * Zero-argument action with an empty invoke body, so calling it changes nothing.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

object SkipAction : () -> Unit {
    override fun invoke() {}
}
