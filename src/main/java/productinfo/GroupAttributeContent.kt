/*
 * Draws one product attribute group through the fragment's GroupAttribute, passing the modifier
 * and attribute unchanged and using fragment as receiver so that composable resolves.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.info.ds.ProductGroupAttributeUI
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS

@Composable
fun GroupAttributeContent(
    fragment: ProductInfoFragmentDS,
    modifier: Modifier,
    attribute: ProductGroupAttributeUI
){
    with(fragment){
        GroupAttribute(modifier, attribute)
    }
}
