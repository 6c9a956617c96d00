/*
 * Composes the product toolbar from the UI state: back, favorite and share handlers, the favorite
 * flag and the product name as title. Reading visibleState.value during composition makes the
 * title's visibility follow that state and triggers recomposition when it changes.
 */
package productscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.product.root.designsystem.ProductToolbar
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

public class ProductToolbarContent(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val uiState: ProductUIState,
    private val onFavoriteClick: (ProductEntity?) -> Unit,
    private val onToolbarAction: () -> Unit,
    private val visibleState: State<Boolean>,
) {
    @Composable
    public operator fun invoke() {
        // Keyed on onNavigate, so the back action keeps its identity across recompositions.
        val onBack = remember(onNavigate) { NavigateBackAction(onNavigate) }
        val favorite = uiState.isFavorite
        // Rebuilt only when the callback or the uiState instance changes.
        val onFavorite = remember(onFavoriteClick, uiState) { FavoriteClickAction(onFavoriteClick, uiState) }
        ProductToolbar(
            onLeftIconClick = onBack,
            isFavorite = favorite,
            onFavoriteClick = onFavorite,
            onShareClick = onToolbarAction,
            title = uiState.productName,
            showTitle = visibleState.value,
        )
    }
}
