/*
 * Shows the state's under-price badges in a lazy list item, padded on the sides and on top by the
 * same horizontal inset.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.presentation.product.root.ds.badges.UnderPriceBadges

class UnderPriceBadgesItem(
    private val productState: ProductUIState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The badge list is passed on exactly as the state holds it; this item neither filters nor
        // checks it for emptiness.
        UnderPriceBadges(
            modifier = Modifier
                .padding(horizontal = AppPaddings.horizontal)
                .padding(top = AppPaddings.horizontal),
            underPriceBadges = productState.badgesUiState.underPriceBadges,
        )
    }
}
