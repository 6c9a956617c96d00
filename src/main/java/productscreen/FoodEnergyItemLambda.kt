/*
 * Renders the food-energy block of the product list with side padding, using the energy data held
 * in the UI state.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import ru.sylavan.app.presentation.product.FoodEnergy
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class FoodEnergyItemLambda(
    private val uiState: ProductUIState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When foodEnergy is null, nothing is drawn for this list item.
        uiState.foodEnergy?.let { foodEnergy ->
            FoodEnergy(
                modifier = Modifier.padding(horizontal = AppPaddings.sidePadding),
                foodEnergy = foodEnergy
            )
        }
    }
}
