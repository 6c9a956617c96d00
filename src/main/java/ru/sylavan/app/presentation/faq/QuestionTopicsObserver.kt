package ru.sylavan.app.presentation.faq

import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

/**
 * Shows the question topics in the list (written from its caller, FaqFragment).
 */
class QuestionTopicsObserver(private val fragment: FaqFragment) : (List<FaqTopicDomain>) -> Unit {
    override fun invoke(topics: List<FaqTopicDomain>) {
        fragment.controller.buildCategoriesList(topics.toMutableList())
    }
}
