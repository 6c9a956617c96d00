package onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem

@Composable
internal fun PagerScope.HorizontalPagerItemContent(
    items: kotlinx.collections.immutable.ImmutableList<ShoppingListOnboardingItem>,
    sheet: ShoppingListOnboardingBottomSheetDS,
    page: Int
) {
    // The page index comes from the pager and is expected to be within the items' bounds.
    val item = items.get(page)
    // Only the item's image, title and subtitle are passed on to the sheet's item composable; the
    // pager scope is not used here.
    sheet.ShoppingListOnboardingItem(
        image = item.image,
        title = item.title,
        subtitle = item.subtitle
    )
}
