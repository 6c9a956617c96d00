/*
 * Fills a lazy list in three parts: a header item from AddToOrderDialogLambda, one row per order,
 * and the button footer last.
 */
package addtoorder

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogLambda

fun LazyListScope.OrderListContent(
    orders: ImmutableList<Order>,
    dialogDS: AddToOrderDialogDS,
    onItemClick: (Order, Int) -> Unit,
    changed: Int,
    enabled: Boolean,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
) {
    item(content = AddToOrderDialogLambda)
    // Each row gets its position in orders as index. With an empty list, only the header and
    // buttons appear.
    itemsIndexed(orders) { index, order ->
        dialogDS.ActiveOrderItem(order = order, index = index, onItemClick = onItemClick)
    }
    // The changed value is passed to OrderButtonsItem as its third argument.
    item { OrderButtonsItem(enabled, onContinue, changed, onCancel) }
}
