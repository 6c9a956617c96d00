/*
 * Shared two-string callback that ignores both arguments and does nothing.
 */
package ru.sylavan.app.presentation.main.more.sections

internal object NoOpStringPairAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
