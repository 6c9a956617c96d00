/*
 * String listener that accepts any text and discards it.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object IgnoreString : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
