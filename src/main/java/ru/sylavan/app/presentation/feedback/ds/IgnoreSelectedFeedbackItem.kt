/*
 * Selected feedback item listener that ignores the item and returns Unit.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal object IgnoreSelectedFeedbackItem : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) = Unit
}
