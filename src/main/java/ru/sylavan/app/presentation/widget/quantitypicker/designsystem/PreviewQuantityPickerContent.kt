/*
 * Renders PreviewQuantityPicker once for a fixed sample product in the ONLY_PICKER state with an
 * authorized user. Every callback is an empty lambda, so taps have no effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.Composable
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

@Composable
internal fun PreviewQuantityPickerContent() {
    // The product values match the sample in QuantityPickerDemoContent, so both screens show the
    // same item. The wrapper and provider parameters are also passed as empty lambdas.
    PreviewQuantityPicker(
        product = SearchProductPreview(
            product = ProductPreview(
                id = "123",
                oldId = "",
                productName = "asd",
                slug = "asd",
                quantity = 100,
                step = 100,
                price = "1234",
                discountedPrice = 1.0,
                unlimited = 999.0,
                discountPercent = 5.0,
                stickers = listOf(),
                cardId = "234fdg",
                minQuantity = 1.0
            ),
            pickerState = PickerState.ONLY_PICKER
        ),
        isAuthorized = true,
        openProductCard = {},
        openOverweightDialog = {},
        lanvoRioContentComposableWrapper = {},
        oldOfferActivityProvider = {}
    )
}
