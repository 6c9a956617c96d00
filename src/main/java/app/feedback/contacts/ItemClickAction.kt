/*
 * Binds one feedback item to the click callback, so a no-argument click reports that item.
 */
package app.feedback.contacts

import ru.sylavan.app.presentation.feedback.model.FeedbackItem

final class ItemClickAction(
    val onItemClick: Function1<FeedbackItem, Unit>,
    val item: FeedbackItem
) : Function0<Unit> {
    override fun invoke() {
        return onItemClick(item)
    }
}
