/*
 * Captures every argument of dialogDS.AddToOrderScreen, plus the changed and defaults integers, so
 * the whole call can be replayed later as a (Composer, Int) function. Nothing is computed when the
 * object is built; all work happens in invoke.
 */
package addtoorder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

// Re-invokes AddToOrderScreen with the captured arguments on recomposition.
class AddToOrderScreenWrapper(
    private val dialogDS: AddToOrderDialogDS,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val orders: ImmutableList<Order>,
    private val onItemClick: (Order, Int) -> Unit,
    private val isChecked: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments go through in the same order they were stored. Only the flags are adjusted:
        // the stored changed gets its lowest bit set and passes through updateChangedFlags, while
        // the composer-supplied changed is not read.
        dialogDS.AddToOrderScreen(
            modifier,
            enabled,
            orders,
            onItemClick,
            isChecked,
            onConfirm,
            onDismiss,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults,
        )
    }
}
