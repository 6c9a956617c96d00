/*
 * Shows the product disclaimer inside a lazy list item as a titled info block that is tagged for
 * tests, padded and clickable. A click runs a DisclaimerClickAction built from the navigation
 * callback and the current state.
 */
package productscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.AppPaddings
import app.infobanner.TitledInfo
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import app.ui.compose.withTestTag

internal class ProductDisclaimerItem(
    private val state: ProductUIState,
    private val onNavigate: (CommonNavigation) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A missing disclaimer falls back to an empty string, so the block is drawn either way.
        val text = state.disclaimerData?.text ?: ""
        val modifier = Modifier
            .withTestTag("tv_disclaimer_info")
            .padding(horizontal = AppPaddings.standard)
            .padding(bottom = AppPaddings.section)
        // Keyed on state and onNavigate, so the same action is reused across recompositions until
        // either changes.
        val onClick = remember(state, onNavigate) { DisclaimerClickAction(onNavigate, state) }
        TitledInfo(modifier.clickable(onClick = onClick), text)
    }
}
