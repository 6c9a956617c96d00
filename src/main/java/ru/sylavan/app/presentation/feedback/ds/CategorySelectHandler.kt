/*
 * Handles a category pick by tracking it, adding the item to the title hints and storing its id as
 * the message category, then lets the fragment choose navigation.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.presentation.feedback.category.CategoryFragment
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal class CategorySelectHandler(
    private val categoryFragment: CategoryFragment,
) : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) {
        val fragment = categoryFragment
        with(fragment.flowViewModel) {
            trackCategorySelect(item)
            titleHintList.add(item)
            // Does nothing while the feedback message is still null.
            feedbackMessage.value?.categoryId = item.id
        }
        fragment.resolveNavigate(item)
    }
}
