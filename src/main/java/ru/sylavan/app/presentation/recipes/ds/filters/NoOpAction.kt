/*
 * Callback with no arguments whose invocation has no effect.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
