/*
 * Gives each feedback item's id as its lazy-list key.
 */
package app.feedback.contacts

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

object FeedbackIdSelector : Function1<FeedbackItem, Any> {
    override fun invoke(item: FeedbackItem): Any {
        return item.id
    }
}
