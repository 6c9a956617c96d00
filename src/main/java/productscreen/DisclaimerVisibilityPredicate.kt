/*
 * Reports whether the list has scrolled past the disclaimer. It compares the first visible item
 * index of a LazyListState with one of two ProductFragmentDS thresholds. It reads both values on
 * each call, so the answer follows the current scroll position.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.presentation.product.root.designsystem.ProductFragmentDS
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class DisclaimerVisibilityPredicate(
    private val balanceProvider: LazyListState,
    private val uiState: ProductUIState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val index = balanceProvider.firstVisibleItemIndex
        // A null disclaimerData counts the same as a disclaimer without text.
        val threshold = if (uiState.disclaimerData?.hasText() == true) {
            ProductFragmentDS.withTextIndex
        } else {
            ProductFragmentDS.withoutTextIndex
        }
        // The comparison is strict: with a threshold of 3, index 3 gives false and index 4 gives
        // true.
        return index > threshold
    }
}
