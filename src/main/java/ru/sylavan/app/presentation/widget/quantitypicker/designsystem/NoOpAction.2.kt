package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

/**
 * Does nothing when invoked; one shared instance can stand in wherever a no-argument callback is
 * required.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
