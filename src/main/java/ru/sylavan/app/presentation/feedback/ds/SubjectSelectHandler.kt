/*
 * Handles a subject pick by tracking it, adding it to the title hints and storing its id as the
 * message theme, then navigates to message entry.
 */
package ru.sylavan.app.presentation.feedback.ds

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

internal class SubjectSelectHandler(
    private val subjectFragment: SubjectFragmentDS,
) : (FeedbackItem) -> Unit {
    override fun invoke(item: FeedbackItem) {
        val fragment = subjectFragment
        with(fragment.flowViewModel) {
            trackSubjectSelect(item)
            titleHintList.add(item)
            // Does nothing while the feedback message is still null.
            feedbackMessage.value?.themeId = item.id
        }
        fragment.navigator.navigateToEnterMessage(fragment.findNavController())
    }
}
