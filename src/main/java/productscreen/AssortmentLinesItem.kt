/*
 * Renders the assortment-lines block, with a medium spacer above it, for a product list item. When
 * the state holds no lines it draws nothing.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.presentation.product.root.designsystem.AssortmentLines
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class AssortmentLinesItem(
    private val state: ProductUIState,
    private val onAttributeClick: (AssortmentAttribute) -> Unit,
    private val onAttributeSelected: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // An empty list skips both the spacer and the block, so no gap is left behind.
        if (state.assortmentLines.isNotEmpty()) {
            paddedSpacer(size = AppPaddings.medium)
            // The constructor's onAttributeClick is wired to the show-all action. Per-attribute
            // clicks, with their chosen selection, go to onAttributeSelected.
            AssortmentLines(
                assortmentLines = state.assortmentLines,
                onShowAllClick = onAttributeClick,
                onAttributeClick = onAttributeSelected
            )
        }
    }
}
