/*
 * Renders a single onboarding item through the sheet's item composable, built from a modifier and
 * three integer resource arguments.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS

@Composable
private fun PrimaryButtonWrapper(
    sheet: ShoppingListOnboardingBottomSheetDS,
    modifier: Modifier,
    labelRes: Int,
    imageRes: Int,
    titleRes: Int
) {
    sheet.ShoppingListOnboardingItem(
        modifier = modifier,
        image = labelRes,
        title = imageRes,
        subtitle = titleRes
    )
}
