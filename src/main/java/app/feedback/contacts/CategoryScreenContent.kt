/*
 * Lays out the body of the category screen as a LazyColumn. The column fills the space inside the
 * given paddings on the theme background, and its rows are built by CategoryListContent from the
 * same items and click callback.
 */
package app.feedback.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import app.ui.compose.withTestTag
import m1.j_2
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

public final class CategoryScreenContent(
    val items: List<FeedbackItem>?,
    val onItemClick: Function1<FeedbackItem, Unit>,
    val `$changed`: Int
) {
    @Composable
    public operator fun j_2.invoke(innerPaddings: PaddingValues) {
        val colors = LocalAppColors.current
        // The background is applied before the padding, so the colour also fills the padded edge;
        // fillMaxSize then sizes what remains.
        LazyColumn(
            modifier = Modifier
                .background(colors.background)
                .padding(innerPaddings)
                .fillMaxSize()
                .withTestTag("message_category_list_block"),
            content = CategoryListContent(this@CategoryScreenContent.items, this@CategoryScreenContent.onItemClick, this@CategoryScreenContent.`$changed`)
        )
    }
}
