/*
 * Wraps one call to dialogDS.ActiveOrderItem as a (Composer, Int) function. The class keeps the
 * order, its index, modifier, click callback and the Compose flag integers. Each invoke replays
 * that call with the stored values on the composer it is handed.
 */
package addtoorder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

// Re-invokes ActiveOrderItem with the captured arguments on recomposition.
class ActiveOrderItemWrapper(
    private val dialogDS: AddToOrderDialogDS,
    private val order: Order,
    private val index: Int,
    private val modifier: Modifier,
    private val onItemClick: (Order, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    ) : (Composer, Int) -> Unit {
    /**
     * The flags used come from the constructor's changed field, not from this method's own changed
     * argument. Its lowest bit is set before it goes through updateChangedFlags, and defaults is
     * passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        dialogDS.ActiveOrderItem(
            order,
            index,
            modifier,
            onItemClick,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults,
        )
    }
}
