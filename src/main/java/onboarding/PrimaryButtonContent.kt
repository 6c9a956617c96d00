/*
 * Delegates to the sheet's PrimaryButton and passes the modifier, labelRes and click callback
 * unchanged; the modifier defaults to an empty Modifier.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetDS

@Composable
internal fun PrimaryButtonContent(
    sheet: ShoppingListOnboardingBottomSheetDS,
    modifier: Modifier = Modifier,
    labelRes: Int,
    onClick: (Int) -> Unit
) {
    sheet.PrimaryButton(modifier, labelRes, onClick)
}
