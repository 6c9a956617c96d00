package ru.sylavan.app.presentation.faq

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

/**
 * Shows a topic's questions in the list (written from its caller, FaqFragment).
 */
class QuestionsObserver(private val fragment: FaqFragment) : (List<FaqQuestionDomain>) -> Unit {
    override fun invoke(questions: List<FaqQuestionDomain>) {
        fragment.controller.buildQuestionList(questions.toMutableList())
    }
}
