/*
 * Fills a lazy list with one fixed header item, then one row for each feedback item; each row
 * fires the click callback with its own item.
 */
package app.feedback.contacts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.presentation.feedback.ds.`ComposableSingletons$CategoryFragmentDSKt`
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

public final class CategoryListContent(
    val items: List<FeedbackItem>?,
    val onItemClick: Function1<FeedbackItem, Unit>,
    val `$changed`: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item(
            content = `ComposableSingletons$CategoryFragmentDSKt`.INSTANCE.`getLambda_2$6_20_0_106020000__prodPlayGmsRelease`()
        )

        val list = this@CategoryListContent.items
        // When the list is null, only the header is shown. Rows are keyed by item id through
        // FeedbackIdSelector.
        if (list != null) {
            `$this$LazyColumn`.items(list, key = FeedbackIdSelector) { item ->
                FeedbackViewHolder(item, ItemClickAction(this@CategoryListContent.onItemClick, item))
            }
        }
    }
}
