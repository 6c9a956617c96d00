/*
 * Handles a type pick by tracking it, adding it to the title hints and setting the message type
 * id, then navigates on to category selection.
 */
package ru.sylavan.app.presentation.feedback.ds

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal class TypeSelectHandler(
    val typeFragment: TypeFragmentDS,
) : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) {
        val fragment = typeFragment
        with(fragment.flowViewModel) {
            trackTypeSelect(item)
            titleHintList.add(item)
            feedbackMessage.value?.typeId = item.id
        }
        fragment.navigator.navigateToCategory(fragment.findNavController())
    }
}
