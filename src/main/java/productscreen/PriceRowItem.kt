/*
 * Draws the product's price block in a lazy list item: a prefix line stacked above the price
 * itself inside one padded column. Both children read the same promotions and price representation
 * from the state, so the prefix and the price always describe the same values.
 */
package productscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.presentation.GPriceComposable
import ru.sylavan.app.presentation.PricePrefix
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class PriceRowItem(
    private val state: ProductUIState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The top padding reuses the horizontal inset value, which spaces this block from the row
        // above by the same amount as its side margins.
        Column(
            modifier = Modifier
                .padding(horizontal = AppPaddings.horizontal)
                .padding(top = AppPaddings.horizontal),
        ) {
            // The offer part of the prefix is shown according to the state's active flag.
            PricePrefix(
                showOffer = state.isActive,
                promotion = state.promotions,
                price = state.priceRepresentation,
            )
            // The vertical gap separates the price from the prefix.
            GPriceComposable(
                modifier = Modifier.padding(top = AppPaddings.vertical),
                priceCurrency = state.unitPriceText,
                promotion = state.promotions,
                price = state.priceRepresentation,
            )
        }
    }
}
