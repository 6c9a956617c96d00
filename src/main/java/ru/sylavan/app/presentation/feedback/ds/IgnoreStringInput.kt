/*
 * Text input listener that ignores every string it receives.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object IgnoreStringInput : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
