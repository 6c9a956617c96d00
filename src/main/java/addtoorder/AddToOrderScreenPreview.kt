/*
 * Renders AddToOrderScreen with fixed sample data for a preview. It builds two orders and passes
 * them with no-op callbacks, so clicks and confirm or dismiss do nothing.
 */
package addtoorder

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

class AddToOrderScreenPreview(
    private val dialogDS: AddToOrderDialogDS,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The two sample orders differ in their final boolean, false then true, so both states
        // appear in the list.
        val orders = persistentListOf(
            Order(1, 2, "123 qweqwe", "23q e45", false, "fdfdf", false),
            Order(2, 2, "123", "2345", false, "fdfdf", true),
        )
        // The flag and default arguments are fixed literals here; this method's own changed
        // argument is not forwarded.
        dialogDS.AddToOrderScreen(
            modifier = null,
            enabled = false,
            orders = orders,
            onItemClick = NoOpOrderAction,
            isChecked = true,
            onConfirm = NoOpAction,
            onDismiss = NoOpVoidAction,
            composer,
            18574768,
            1,
        )
    }

}
