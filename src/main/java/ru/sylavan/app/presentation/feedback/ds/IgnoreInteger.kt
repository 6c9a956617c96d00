/*
 * Integer listener that accepts a value, including null, and discards it.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object IgnoreInteger : (Int?) -> Unit {
    override fun invoke(integer: Int?) = Unit
}
