/*
 * Renders state.primaryAttributes through ProductAttributes with a plain Modifier. It is an
 * invokable object that takes a LazyItemScope, so it can serve as a lazy list item body.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.ProductAttributes
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class ProductAttributesItem(
    private val state: ProductUIState
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ProductAttributes(Modifier, state.primaryAttributes)
    }
}
