/*
 * A click handler that opens the FAQ flow at a single topic's detailed view. It builds the topic
 * from the given More FAQ entry's id, name and icon URL. MorePopularQuestionsGroupView gives one
 * of these to each topic row, unlike its all-questions row, which opens the flow with no
 * arguments.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.more.MoreDataFaq
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class MoreFaqOpenAction(
    private val faq: MoreDataFaq,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(
            CommonNavigation.ToFAQFlow(
                isCategoryDetailed = true,
                topicItem = FaqTopicDomain(
                    id = faq.id,
                    name = faq.name,
                    iconUrl = faq.iconUrl
                )
            )
        )
    }
}
