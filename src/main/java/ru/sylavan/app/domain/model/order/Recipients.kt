/*
 * Wraps a list of Recipient values as one value object.
 */
package ru.sylavan.app.domain.model.order

data class Recipients(
    val recipients: List<Recipient>,
)
