/*
 * Feedback item choice listener that returns Unit and keeps no state.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal object IgnoreFeedbackItemChoice : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) = Unit
}
