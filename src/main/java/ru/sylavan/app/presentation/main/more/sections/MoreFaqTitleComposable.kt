/*
 * Draws one FAQ topic's name in the hint style, with equal horizontal and vertical padding. It has
 * no click handling of its own; MorePopularQuestionsGroupView wraps it in a clickable Box for each
 * topic.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import theme.AppTheme
import ru.sylavan.app.domain.model.more.MoreDataFaq

class MoreFaqTitleComposable(private val faq: MoreDataFaq) {
    @Composable
    operator fun invoke() {
        Text(
            text = faq.name,
            modifier = Modifier.padding(horizontal = AppPaddings.padding, vertical = AppPaddings.padding),
            style = AppTheme.typography.hintC3
        )
    }
}
