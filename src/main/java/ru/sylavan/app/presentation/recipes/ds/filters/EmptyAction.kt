/*
 * No-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
