/*
 * Contact info listener that accepts the value and discards it.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object IgnoreContactInfo : (MessageContactInfo) -> Unit {
    override fun invoke(contactInfo: MessageContactInfo) = Unit
}
