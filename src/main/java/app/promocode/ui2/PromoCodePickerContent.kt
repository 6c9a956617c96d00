/*
 * Lays out the promo code sheet body: a row for each known promo code, a text field for typing a
 * code with its validation message, an optional disclaimer, and an apply button at the bottom. Row
 * toggles and typed text go straight to the callbacks. The field keeps its own copy of the text,
 * which is reset from state whenever state's entered code changes. The button appears only when
 * the sheet is not opened from the basket and appliedPromoCode is null.
 */
package app.promocode.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons.BottomBar
import app.theme.AppPaddings
import app.deeplink.AppError
import app.infobanner.TitledInfo
import app.ui.input.InputTextClearable
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerBottomSheetDS
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodeUiState

/**
 * Тело шторки промокода: список промокодов, поле ввода, дисклеймер и кнопка «Применить».
 */
@Composable
fun ColumnScope.PromoCodePickerContent(
    paddingValues: PaddingValues,
    isFromBasket: Boolean,
    appliedPromoCode: AppError?,
    onApplyPromoCodes: () -> Unit,
    state: PromoCodeUiState,
    sheet: PromoCodePickerBottomSheetDS,
    onPromoCodeAppliedChange: (PromoCodeEntity, Boolean) -> Unit,
    isReadOnly: Boolean,
    onTextEntered: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues),
    ) {
        // weight(1f) resolves against the outer Column, so this block takes all the height left
        // after the bottom bar and keeps the bar at the bottom.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            // A null promoCodes list renders no rows. Each toggle passes the whole entity together
            // with the new checked value.
            state.promoCodes?.forEach { promoCode ->
                with(sheet) {
                    PromoCodeItem(
                        promoCode = promoCode.name,
                        isChecked = promoCode.isApplied,
                        onCheckedChange = { isChecked ->
                            onPromoCodeAppliedChange(promoCode, isChecked)
                        },
                    )
                }
            }
            // Keyed on state.enteredPromoCode, so local edits survive recomposition, but a new
            // value from state replaces them.
            var enteredRemember by remember(state.enteredPromoCode) { mutableStateOf(state.enteredPromoCode) }
            val isError = !state.promoCodeValidationError.isNullOrBlank()
            // A blank but non-null error such as " " sets isError to false yet still becomes
            // errorText, so the fallback string is used only when the error is null.
            val errorText = state.promoCodeValidationError
                ?: stringResource(R.string.no_promo_code_exists)
            Box(modifier = Modifier.padding(AppPaddings.contentPadding)) {
                InputTextClearable(
                    value = enteredRemember,
                    readOnly = isReadOnly,
                    placeholder = stringResource(R.string.promocodes_placeholder),
                    errorMessage = errorText,
                    isError = isError,
                    onValueChange = { onText ->
                        // Длина введённого промокода ограничена 256 символами
                        val result = onText.take(256)
                        enteredRemember = result
                        onTextEntered(enteredRemember)
                    },
                    onClearClick = {
                        enteredRemember = ""
                        onTextEntered(enteredRemember)
                    },
                )
            }
            state.disclaimer?.let {
                TitledInfo(
                    modifier = Modifier.padding(horizontal = AppPaddings.contentPadding), title = it
                )
            }
        }
        if (!isFromBasket && appliedPromoCode == null) {
            BottomBar(
                primaryText = stringResource(R.string.apply),
                onPrimaryClick = { onApplyPromoCodes() },
            )
        }
    }
}
