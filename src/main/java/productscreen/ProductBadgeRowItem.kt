/*
 * Lays out the product's badge row with an offer badge slot and a bottom-corner badge slot, both
 * drawn from the state's badge UI state.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.presentation.product.root.designsystem.BadgeRowWithConstraints
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.presentation.product.root.ds.carousel.OfferBadgeContent
import ru.sylavan.app.presentation.product.root.ds.carousel.RightBottomBadgeContent

class ProductBadgeRowItem(
    private val productState: ProductUIState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The start padding uses the horizontal inset while the end padding uses the vertical one,
        // so the two sides are spaced differently.
        BadgeRowWithConstraints(
            modifier = Modifier
                .padding(start = AppPaddings.horizontal, end = AppPaddings.vertical)
                .padding(top = AppPaddings.top),
            offerBadge = {
                productState.productEntityWithCacheState?.item?.let {
                    // The offer badge is drawn only when a cached product item exists, otherwise
                    // the slot stays empty; the content object is built and invoked at once.
                    OfferBadgeContent(it, productState.badgesUiState)()
                }
            },
            rightBottomCornerBadge = { RightBottomBadgeContent(productState.badgesUiState)() },
        )
    }
}
