package ru.sylavan.app.presentation.messages.detailed.ds

/**
 * A singleton no-argument callback that does nothing when invoked.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // No op
    }
}
