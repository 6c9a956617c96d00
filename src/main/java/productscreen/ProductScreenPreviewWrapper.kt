/*
 * Invokable wrapper that draws the product screen preview provided by the given ProductFragmentDS.
 */
package productscreen

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS

internal class ProductScreenPreviewWrapper(
    private val dataSource: ProductFragmentDS
) {
    @Composable
    operator fun invoke() {
        dataSource.ProductScreenPreview()
    }
}
