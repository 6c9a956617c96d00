package app.faq

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

/**
 * Preview body: shows the FAQ screen with three fixed questions, no topics, no side effects and
 * no-op callbacks.
 */
@Composable
fun FaqScreenPreviewContent(
    fragment: FaqFragmentDS
) {
    val questions = listOf(
        FaqQuestionDomain(11, "questionText", "answerText"),
        FaqQuestionDomain(12, "questionText", "answerText"),
        FaqQuestionDomain(13, "questionText", "answerText")
    )
    // The screen is shown disabled with no error, so the preview needs no live data source.
    fragment.FaqScreen(
        false,
        null,
        emptyFlow(),
        NoOpNavigationHandler,
        NoOpAction,
        "toolbarTitle",
        questions,
        emptyList(),
        NoOpTopicClick,
        NoOpQuestionClick
    )
}
