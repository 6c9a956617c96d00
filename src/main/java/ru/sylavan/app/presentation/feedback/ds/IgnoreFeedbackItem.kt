/*
 * Feedback item listener that ignores every item it receives.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal object IgnoreFeedbackItem : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) = Unit
}
