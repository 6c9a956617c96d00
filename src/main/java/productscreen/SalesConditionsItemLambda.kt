/*
 * Renders the sales-conditions row of a lazy list. Its title and subtitle come from the UI state
 * and are capped at one and two lines, with a fixed info icon and the test tag "salesConditions".
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.TitleWithSubtitleText
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class SalesConditionsItemLambda(
    private val uiState: ProductUIState,
    private val onProductClick: (ProductEntity?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each click builds no new state: EntityClickAction reads the product from uiState at
        // click time and hands it, or null, to onProductClick.
        TitleWithSubtitleText(
            modifier = Modifier.withTestTag("salesConditions"),
            title = uiState.salesConditionsTitle,
            titleMaxLines = 1,
            subtitle = uiState.salesConditionsSubtitle,
            subtitleMaxLines = 2,
            iconRes = R.drawable.ic_sales_conditions_info,
            onClick = EntityClickAction(onProductClick, uiState)
        )
    }
}
