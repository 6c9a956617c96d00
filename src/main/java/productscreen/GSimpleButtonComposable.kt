/*
 * Renders a padded secondary button titled from a string resource inside a lazy list item; a click
 * passes the UI state's product, or null when none is held, to onItemClick.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

public class GSimpleButtonComposable(
    private val onItemClick: (ProductEntity?) -> Unit,
    private val uiState: ProductUIState,
) {
    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(AppPaddings.medium)
        val title = stringResource(R.string.fragment_product_about_button_title)
        // Keyed on onItemClick and uiState, so the lambda is recreated only when either instance
        // changes; the product is looked up when the click happens.
        val onClick = remember(onItemClick, uiState) {
            { onItemClick(uiState.productEntityWithCacheState?.item) }
        }
        SimpleButton(
            modifier = modifier,
            text = title,
            type = ButtonType.Secondary,
            onClick = onClick,
        )
    }
}
