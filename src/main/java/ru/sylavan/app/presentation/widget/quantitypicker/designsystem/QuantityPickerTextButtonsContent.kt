/*
 * Lays out four GQuantityPicker configurations in a Column, separated by paddedSpacer gaps of
 * Dimens.spacerSize, to show how its flags change the layout. All four share the same labels, cart
 * title, drawable, white buttonColor, a maxWeightBetween0And1 of 1.000f, isAuthorized set to false
 * and a fixed TextFieldValue of "123". Only the width, a few show flags and the hint differ
 * between them. Every callback is an empty lambda and the text value is a constant, so nothing
 * typed or tapped here is stored.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.R
import app.theme.AppDimens as Dimens
import app.ui.compose.generateWords
import app.ui.compose.paddedSpacer

@Composable
internal fun QuantityPickerTextButtonsContent() {
    Column {
        // This is the baseline: full width, text left out of the actions, and the old-offer
        // plugin, max-weight, boost-store-card and weight-params hint flags set to true, with the
        // added-to-cart message off. canNotDecrementInCart, showIntegrateWithProductCard and
        // showWarningMessageIfConsolidationSetOff are false here and in every later call.
        GQuantityPicker(
            modifier = Modifier.fillMaxWidth(),
            includeTextInActions = false,
            showIntegrateWithProductCard = false,
            showOldOfferPickerPlugin = true,
            showWarningMessageIfConsolidationSetOff = false,
            canNotDecrementInCart = false,
            showMaxWeightHint = true,
            maxWeightBetween0And1 = 1.000f,
            showBoostStoreCardClientComponentHint = true,
            isAuthorized = false,
            showWeightParamsInfoHint = true,
            showAddedToCartMessage = false,
            addedToCartImageUrlOrNull = R.drawable.ic_add_to_shopping_list_button,
            addedToCartTitle = "В корзину",
            buttonColor = Color.White,
            hintText = null,
            openProductCard = {},
            onCountChange = {},
            onAddToCartClick = {},
            pickerMaxCountInStockLabel = "999",
            pickerUnrestrictedMeasureUnitLabel = "шт",
            onPickerIsInLoadingState = {},
            onPickerIsInAlcoholState = {},
            onPickerIsInPredefinedStepState = {},
            measureUnitLabel = "шт",
            textFieldValue = TextFieldValue("123"),
            onCloseAddedToCartMessageFactory = {},
            onOpenCarouselOfOldOffers = {},
        )
        // The same gap separates every pair of variants, so any difference in height comes from
        // the pickers themselves.
        paddedSpacer(null, Dimens.spacerSize)
        // This call is identical to the first except for Modifier.wrapContentWidth(), so the two
        // differ only in how the picker sizes horizontally.
        GQuantityPicker(
            modifier = Modifier.wrapContentWidth(),
            includeTextInActions = false,
            showIntegrateWithProductCard = false,
            showOldOfferPickerPlugin = true,
            showWarningMessageIfConsolidationSetOff = false,
            canNotDecrementInCart = false,
            showMaxWeightHint = true,
            maxWeightBetween0And1 = 1.000f,
            showBoostStoreCardClientComponentHint = true,
            isAuthorized = false,
            showWeightParamsInfoHint = true,
            showAddedToCartMessage = false,
            addedToCartImageUrlOrNull = R.drawable.ic_add_to_shopping_list_button,
            addedToCartTitle = "В корзину",
            buttonColor = Color.White,
            hintText = null,
            openProductCard = {},
            onCountChange = {},
            onAddToCartClick = {},
            pickerMaxCountInStockLabel = "999",
            pickerUnrestrictedMeasureUnitLabel = "шт",
            onPickerIsInLoadingState = {},
            onPickerIsInAlcoholState = {},
            onPickerIsInPredefinedStepState = {},
            measureUnitLabel = "шт",
            textFieldValue = TextFieldValue("123"),
            onCloseAddedToCartMessageFactory = {},
            onOpenCarouselOfOldOffers = {},
        )
        paddedSpacer(null, Dimens.spacerSize)
        // This is the inverse of the baseline. includeTextInActions is true, while
        // showOldOfferPickerPlugin, showMaxWeightHint, showBoostStoreCardClientComponentHint and
        // showWeightParamsInfoHint are all false, so the picker appears with text in its actions
        // and none of those extras.
        GQuantityPicker(
            modifier = Modifier.fillMaxWidth(),
            includeTextInActions = true,
            showIntegrateWithProductCard = false,
            showOldOfferPickerPlugin = false,
            showWarningMessageIfConsolidationSetOff = false,
            canNotDecrementInCart = false,
            showMaxWeightHint = false,
            maxWeightBetween0And1 = 1.000f,
            showBoostStoreCardClientComponentHint = false,
            isAuthorized = false,
            showWeightParamsInfoHint = false,
            showAddedToCartMessage = false,
            addedToCartImageUrlOrNull = R.drawable.ic_add_to_shopping_list_button,
            addedToCartTitle = "В корзину",
            buttonColor = Color.White,
            hintText = null,
            openProductCard = {},
            onCountChange = {},
            onAddToCartClick = {},
            pickerMaxCountInStockLabel = "999",
            pickerUnrestrictedMeasureUnitLabel = "шт",
            onPickerIsInLoadingState = {},
            onPickerIsInAlcoholState = {},
            onPickerIsInPredefinedStepState = {},
            measureUnitLabel = "шт",
            textFieldValue = TextFieldValue("123"),
            onCloseAddedToCartMessageFactory = {},
            onOpenCarouselOfOldOffers = {},
        )
        paddedSpacer(null, Dimens.spacerSize)
        // generateWords(12) supplies the hint text, so this variant is seen with a long,
        // multi-word hint rather than null.
        val longText = generateWords(12)
        // This call uses the baseline flags plus showAddedToCartMessage = true and a non-null
        // hintText. It is the only call with either setting, so it is where the added-to-cart
        // message and the hint appear together.
        GQuantityPicker(
            modifier = Modifier.fillMaxWidth(),
            includeTextInActions = false,
            showIntegrateWithProductCard = false,
            showOldOfferPickerPlugin = true,
            showWarningMessageIfConsolidationSetOff = false,
            canNotDecrementInCart = false,
            showMaxWeightHint = true,
            maxWeightBetween0And1 = 1.000f,
            showBoostStoreCardClientComponentHint = true,
            isAuthorized = false,
            showWeightParamsInfoHint = true,
            showAddedToCartMessage = true,
            addedToCartImageUrlOrNull = R.drawable.ic_add_to_shopping_list_button,
            addedToCartTitle = "В корзину",
            buttonColor = Color.White,
            hintText = longText,
            openProductCard = {},
            onCountChange = {},
            onAddToCartClick = {},
            pickerMaxCountInStockLabel = "999",
            pickerUnrestrictedMeasureUnitLabel = "шт",
            onPickerIsInLoadingState = {},
            onPickerIsInAlcoholState = {},
            onPickerIsInPredefinedStepState = {},
            measureUnitLabel = "шт",
            textFieldValue = TextFieldValue("123"),
            onCloseAddedToCartMessageFactory = {},
            onOpenCarouselOfOldOffers = {},
        )
    }
}
