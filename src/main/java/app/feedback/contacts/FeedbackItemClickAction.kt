/*
 * Binds one feedback item to a click callback, giving a no-argument action that passes that item
 * on whenever it is called.
 */
package app.feedback.contacts

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

class FeedbackItemClickAction(
    private val onItemClick: (FeedbackItem) -> Unit,
    private val item: FeedbackItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
