/*
 * Renders ClearCartScreen with the given ClearCartBottomSheetDS as receiver, passing the clear and
 * dismiss callbacks straight through unchanged.
 */
package clearcart

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds.ClearCartBottomSheetDS

@Composable
fun ClearCartScreenPreview(
        clearCartDs: ClearCartBottomSheetDS,
        onClearCart: () -> Unit,
        onDismiss: () -> Unit
) {
    with(clearCartDs) {
        ClearCartScreen(
                onClearCart = onClearCart,
                onDismiss = onDismiss
        )
    }
}
