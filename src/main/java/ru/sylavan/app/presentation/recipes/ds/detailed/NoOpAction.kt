/*
 * A shared no-argument action that does nothing when invoked, for optional callbacks.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
