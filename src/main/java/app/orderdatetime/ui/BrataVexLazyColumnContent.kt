package app.orderdatetime.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import ru.sylavan.app.data.model.response.order.TimeslotRestriction
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangeCategoryListItem

/**
 * Emits a header item per basket diff group, followed by that group's product items. A null
 * restriction or null brataVex adds nothing.
 */
class BrataVexLazyColumnContent(
    private val restriction: TimeslotRestriction?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        restriction?.brataVex?.forEachIndexed { index, brataVex ->
            scope.item {
                CartCategoryHeaderItem(brataVex).invoke()
            }
            scope.BasketChangeCategoryListItem(
                Modifier,
                "$index + ${brataVex.diffGroupName}",
                brataVex.products?.map { it.localProduct }.orEmpty(),
            )
        }
    }
}
