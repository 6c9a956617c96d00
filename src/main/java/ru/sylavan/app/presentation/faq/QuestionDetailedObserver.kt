package ru.sylavan.app.presentation.faq

import ru.sylavan.app.extension.android.text.fromHtml
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

/**
 * Shows the selected question and its HTML answer (written from its caller,
 * FaqDetailedQuestionFragment).
 */
class QuestionDetailedObserver(
    private val fragment: FaqDetailedQuestionFragment,
) : (FaqQuestionDomain) -> Unit {
    override fun invoke(question: FaqQuestionDomain) {
        fragment.binding.questionText.text = question.questionText
        fragment.binding.answerText.text = question.answerText.fromHtml()
    }
}
