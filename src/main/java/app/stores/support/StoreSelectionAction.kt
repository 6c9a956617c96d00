package app.stores.support

import ru.sylavan.app.presentation.product.info.ds.ProductInfoUIState
import ru.sylavan.app.presentation.stores.model.StoreItem

/**
 * The value's type must match kind, otherwise the cast throws.
 */
class StoreSelectionAction(private val kind: Int, private val callback: (Any) -> Unit, private val value: Any) : () -> Unit {
    override fun invoke() {
        // Kind 0 passes the store itself, any other kind passes the product's vendor code
        when (kind) {
            // The callback receives the StoreItem here, and a vendor code in the other branch.
            0 -> callback(value as StoreItem)
            else -> callback((value as ProductInfoUIState).vendorCode)
        }
    }
}
