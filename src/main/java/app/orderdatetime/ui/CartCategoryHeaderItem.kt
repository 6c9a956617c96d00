/*
 * Wraps a BrataVex value so that invoke can draw a cart category header, using its diffGroupName
 * as the header text.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartCategoryHeader

class CartCategoryHeaderItem(
    private val brataVex: BrataVex,
) {
    @Composable
    fun invoke() {
        CartCategoryHeader(
            text =
                brataVex
                    .diffGroupName,
        )
    }
}
