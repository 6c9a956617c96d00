/*
 * A key selector that returns a question's id. The single ID_SELECTOR field is exposed as a static
 * through JvmField and reused.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

internal class FaqQuestionIdSelector : (FaqQuestionDomain) -> Any {
    override fun invoke(question: FaqQuestionDomain): Any = question.id

    companion object {
        @JvmField
        val ID_SELECTOR = FaqQuestionIdSelector()
    }
}
