/*
 * Fills a lazy list with FAQ rows: either one titled row per question or one icon row per topic,
 * never both. Each row's click is a FaqQuestionClickAction or FaqTopicClickAction that hands that
 * row's item back to the caller's callback. Rows are keyed by item id through the shared
 * ID_SELECTOR instances, so no selector is created per call.
 */
package app.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.painterResource
import app.ui.oneLineItem
import app.ui.titledItem
import ru.sylavan.app.R
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

/**
 * The class is itself a LazyListScope extension-style function, so it can be passed directly as a
 * lazy column's content.
 */
internal class FaqListContent(
    private val questions: List<FaqQuestionDomain>?,
    private val topics: List<FaqTopicDomain>?,
    private val onQuestionClick: (FaqQuestionDomain) -> Unit,
    private val onTopicClick: (FaqTopicDomain) -> Unit,
) : (LazyListScope) -> Unit {
    // Questions take precedence; topics are shown only when there are no questions.
    override fun invoke(lazyColumn: LazyListScope) {
        when {
            // isNullOrEmpty lets questions be used as non-null inside this branch. An empty list
            // falls through to the topics check just like null does.
            !questions.isNullOrEmpty() ->
                with(lazyColumn) {
                    // Ids serve as keys, so they must be unique within the list. Stable keys also
                    // let Compose keep each row's state when the list reorders.
                    items(
                        items = questions,
                        key = FaqQuestionIdSelector.ID_SELECTOR
                    ) { question ->
                        titledItem(
                            endIcon = R.drawable.ic_chevron_right,
                            title = question.questionText,
                            maxLines = 5,
                            onClick = FaqQuestionClickAction(onQuestionClick, question)
                        )
                    }
                }

            // When both lists are null or empty, no branch runs and nothing is added to the list.
            !topics.isNullOrEmpty() ->
                with(lazyColumn) {
                    items(
                        items = topics,
                        key = FaqTopicIdSelector.ID_SELECTOR
                    ) { topic ->
                        oneLineItem(
                            leadingIcon = { FaqTopicIcon(topic) },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(R.drawable.ic_chevron_right),
                                    contentDescription = null
                                )
                            },
                            title = topic.name,
                            onClick = FaqTopicClickAction(onTopicClick, topic)
                        )
                    }
                }
        }
    }
}
