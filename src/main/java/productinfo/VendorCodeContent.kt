/*
 * Draws the fragment's VendorCode from top-level code, passing the modifier, text and click
 * handler through with fragment as receiver.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS

@Composable
fun VendorCodeContent(
    fragment: ProductInfoFragmentDS,
    modifier: Modifier,
    vendorCode: String,
    onClick:() -> Unit
){
    with(fragment){
        VendorCode(modifier, vendorCode, onClick)
    }
}
