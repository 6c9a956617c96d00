/*
 * Exposes the fragment's ContentDivider to top-level code by calling it with fragment as receiver.
 */
package productinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS

@Composable
fun ContentDividerContent(
    fragment: ProductInfoFragmentDS,
    modifier: Modifier
){
    with(fragment){
        ContentDivider(modifier)
    }
}
