/*
 * Renders one promo code row by calling the sheet's PromoCodeItem within the sheet's scope,
 * passing the applied flag as the checked state and isReadOnly as the divider visibility flag.
 */
package app.promocode.ui2

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS

/**
 * Обёртка над [PromoCodePickerBottomSheetDS.PromoCodeItem].
 */
@Composable
fun PromoCodeItemContent(
    sheet: PromoCodePickerBottomSheetDS,
    promoCodeName: String,
    isApplied: Boolean,
    onAppliedChange: (Boolean) -> Unit,
    isReadOnly: Boolean,
) {
    with(sheet) {
        PromoCodeItem(
            promoCode = promoCodeName,
            isChecked = isApplied,
            onCheckedChange = onAppliedChange,
            isDividerVisible = isReadOnly,
        )
    }
}
