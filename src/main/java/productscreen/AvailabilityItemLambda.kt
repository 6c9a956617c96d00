/*
 * Renders one lazy-list row about availability, with its title, subtitle and icon taken from app
 * resources and the test tag "availability". Its click handler is a ProductEntityCallback built
 * from the stored product callback and UI state.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.TitleWithSubtitleText
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class AvailabilityItemLambda(
    private val onProductClick: (ProductEntity) -> Unit,
    private val uiState: ProductUIState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The title, subtitle and icon are fixed resources, so the click handler is the only part
        // of this row that depends on the stored state.
        TitleWithSubtitleText(
            modifier = Modifier.withTestTag("availability"),
            title = stringResource(R.string.availability),
            subtitle = stringResource(R.string.other_hypermarket),
            iconRes = R.drawable.ic_product_available,
            onClick = ProductEntityCallback(onProductClick, uiState)
        )
    }
}
