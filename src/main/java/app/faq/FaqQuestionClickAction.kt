/*
 * Binds one question to a click callback, so a row's no-argument onClick can report that question.
 */
package app.faq

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

internal class FaqQuestionClickAction(
    private val onClick: (FaqQuestionDomain) -> Unit,
    private val question: FaqQuestionDomain,
) : () -> Unit {
    override fun invoke() = onClick(question)
}
