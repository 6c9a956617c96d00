/*
 * Draws the type-selection list as content placed in a column scope with the given inner paddings:
 * a full-size, vertically scrollable column on the primary level-one background, a one-line reason
 * title, then one chevron row per feedback item. Tapping a row calls the click callback with that
 * row's item through a remembered FeedbackItemClickAction.
 */
package app.feedback.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.titledItem
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

class TypeListScreenContent(
    private val items: List<FeedbackItem>?,
    private val onItemClick: (FeedbackItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope, innerPaddings: PaddingValues) {
        val containerColor = LocalAppColors.current.primaryLvl1
        // The background is applied before the padding, so the color also fills the padded margin,
        // and the scroll state is remembered so the scroll position survives recomposition.
        val modifier = Modifier
            .background(color = containerColor, shape = RectangleShape)
            .padding(innerPaddings)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        Column(modifier = modifier.withTestTag("message_type_list_block")) {
            val titlePadding = AppPaddings.contentPadding
            Text(text = stringResource(R.string.reason_title), modifier = Modifier.padding(start = titlePadding, top = titlePadding, end = titlePadding, bottom = titlePadding).withTestTag("message_type_list_title"), maxLines = 1, style = LocalAppTypography.current.titleH2)
            // A null list shows only the title, and an empty list likewise adds no rows.
            if (items != null) {
                for (element in items) {
                    // Every row gets this same test tag, so tests find the rows as a group rather
                    // than one by one.
                    val modifier_2 = Modifier.withTestTag("message_type_list")
                    val name = element.name
                    // Remembered per callback and item, so the same action is reused across
                    // recompositions until either changes.
                    val onAction = remember(onItemClick, element) { FeedbackItemClickAction(onItemClick, element) }
                    titledItem(modifier = modifier_2, endIcon = R.drawable.ic_chevron_right, title = name, onClick = onAction)
                }
            }
        }
    }
}
