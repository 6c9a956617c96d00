/*
 * Shared zero-argument action that returns without doing anything.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object NoOpThemeAction : () -> Unit {
    override fun invoke() = Unit
}
