/*
 * Hosts the order dialog body in a LazyColumn. All of its parameters pass unchanged to
 * OrderListContent, which supplies the header, order rows and buttons as lazy items.
 */
package addtoorder

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

@Composable
fun OrderDialogContent(
    orders: ImmutableList<Order>,
    dialogDS: AddToOrderDialogDS,
    onItemClick: (Order, Int) -> Unit,
    changed: Int,
    enabled: Boolean,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
) {
    LazyColumn {
        OrderListContent(
            orders = orders,
            dialogDS = dialogDS,
            onItemClick = onItemClick,
            changed = changed,
            enabled = enabled,
            onContinue = onContinue,
            onCancel = onCancel,
        )
    }
}
