package app.faq

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

/**
 * Preview body: shows the FAQ screen with three fixed questions, no topics, no side effects and
 * no-op callbacks.
 */
class FaqScreenPreviewContent(
    val fragment: FaqFragmentDS
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = (changedArg as Number).toInt()
        // Mask 0xb checks the force bit and the argument-free changed state; value 2 means nothing
        // changed, so an allowed skip is taken.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val questions = listOf(
                FaqQuestionDomain(11, "questionText", "answerText"),
                FaqQuestionDomain(12, "questionText", "answerText"),
                FaqQuestionDomain(13, "questionText", "answerText")
            )
            // The screen is shown disabled with no view model, so the preview needs no live data
            // source.
            FaqFragmentDS.`_access$FaqScreen`(
                fragment,
                false,
                null,
                emptyFlow(),
                NoOpNavigationHandler,
                NoOpAction,
                "toolbarTitle",
                questions,
                emptyList(),
                NoOpTopicClick,
                NoOpQuestionClick,
                composer,
                920350262,
                8
            )
        }
    }
}
