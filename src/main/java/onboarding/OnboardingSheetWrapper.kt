/*
 * Forwards every argument to the sheet's ShoppingListOnboarding composable, which does the actual
 * layout. onIndexChanged is wrapped in a lambda that passes the index straight through. The caller
 * keeps ownership of pagerState and visible, so page and dismiss-button state live outside this
 * call.
 */
package onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem

@Composable
private fun OnboardingSheetWrapper(
    sheet: ShoppingListOnboardingBottomSheetDS,
    modifier: Modifier,
    pagerState: PagerState,
    items: kotlinx.collections.immutable.ImmutableList<ShoppingListOnboardingItem>,
    visible: Boolean,
    onIndexChanged: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    sheet.ShoppingListOnboarding(
        modifier = modifier,
        pagerState = pagerState,
        items = items,
        visible = visible,
        onIndexChanged = {
            onIndexChanged(it)
        },
        onDismiss = onDismiss
    )
}
