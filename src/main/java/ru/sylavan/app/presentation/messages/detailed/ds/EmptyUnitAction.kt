/*
 * A shared singleton no-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.messages.detailed.ds

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
