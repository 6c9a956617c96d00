/*
 * A question-click handler that ignores the clicked question, passed by the FAQ preview.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

object NoOpQuestionClick : (
    FaqQuestionDomain
) -> Unit {
    override fun invoke(question: FaqQuestionDomain) {
    }
}
