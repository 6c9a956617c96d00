/*
 * String callback that ignores the value it receives.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
