/*
 * Wraps one FeedbackBlock in the property data.
 */
package ru.sylavan.app.domain.model

data class FeedbackData(
    val data: FeedbackBlock
)
