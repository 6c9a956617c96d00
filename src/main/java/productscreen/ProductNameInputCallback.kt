/*
 * Gesture callback that ignores the touch offset and passes the product name to the handler,
 * skipping the call when the name is null.
 */
package productscreen

import androidx.compose.ui.geometry.Offset
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class ProductNameInputCallback(
    private val onForgetClick: (String) -> Unit,
    private val productState: ProductUIState,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        productState.productName?.let(onForgetClick)
    }
}
