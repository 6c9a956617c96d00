/*
 * Click action that forwards the state's cached product item, which may be null, to the click
 * handler when invoked.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class ProductEntityClickAction(
    private val onItemClick: (ProductEntity?) -> Unit,
    private val state: ProductUIState,
) : () -> Unit {

    override fun invoke() {
        onItemClick(state.productEntityWithCacheState?.item)
    }
}
