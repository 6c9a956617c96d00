/*
 * Content of the FAQ scaffold body. When it is invoked, it paints the theme background, applies
 * the scaffold's inner paddings and fills the remaining space with a LazyColumn. That list's
 * content is built from the captured lists and click callbacks. The BoxScope argument is accepted
 * but never read.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import theme.LocalAppColors

/**
 * Content for the FAQ scaffold body: it receives the inner paddings and renders the question and
 * topic list.
 */
class FaqScreenContent(
    val questions: List<FaqQuestionDomain>,
    val topics: List<FaqTopicDomain>,
    val onQuestionClick: (FaqQuestionDomain) -> Unit,
    val onTopicClick: (FaqTopicDomain) -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope, paddingValues: PaddingValues) {
        val colors = LocalAppColors.current
        // Modifier order matters: background comes before padding, so the color also covers the
        // padded strip. fillMaxSize comes after padding, so the list fills only the inset area.
        val modifier = Modifier
            .background(colors.background)
            .padding(paddingValues)
            .fillMaxSize()
        // FaqListContent gets the same four captured values, so the items and their clicks depend
        // only on this object's fields.
        LazyColumn(
            modifier = modifier,
            content = FaqListContent(questions, topics, onQuestionClick, onTopicClick)
        )
    }
}
