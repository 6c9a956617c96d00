/*
 * Text fields of a soft update: title, description and button text.
 */
package ru.sylavan.app.domain.model

data class SoftUpdateContent(
    val title: String,
    val description: String,
    val buttonText: String
)
