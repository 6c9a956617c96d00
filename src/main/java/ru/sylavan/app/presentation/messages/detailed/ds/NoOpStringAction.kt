package ru.sylavan.app.presentation.messages.detailed.ds

/**
 * A singleton string callback that accepts any value and ignores it.
 */
object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // No op
    }
}
