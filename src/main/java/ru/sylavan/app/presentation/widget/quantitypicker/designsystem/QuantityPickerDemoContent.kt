/*
 * Stacks six QuantityPicker instances in a Column, one per picker state, so they can be compared
 * side by side. Five of them share one ProductPreview, each wrapped in a SearchProductPreview with
 * a different PickerState. The last one wraps an empty local product in a
 * LocalCartProductPickerModel instead. Spacers of Spacing.previewGap sit between the pickers, and
 * every callback is an empty lambda, so nothing is reported back from any of them.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import app.theme.AppPaddings as Spacing

@Composable
internal fun QuantityPickerDemoContent() {
    Column {
        // One sample product, built inline from constant values, feeds the first five pickers;
        // only the PickerState wrapped around it changes between them.
        val product = ProductPreview(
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
        )
        // This is the button-style add-to-cart state. isAuthorized is true in every call here, so
        // no unauthorized variant is shown.
        QuantityPicker(
            product = SearchProductPreview(product, PickerState.ADD_TO_CART_BUTTON),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
        Spacer(Modifier.height(Spacing.previewGap))
        QuantityPicker(
            product = SearchProductPreview(product, PickerState.ADD_TO_CART_ICON),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
        Spacer(Modifier.height(Spacing.previewGap))
        QuantityPicker(
            product = SearchProductPreview(product, PickerState.QUANTITY_IN_CART_ICON),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
        Spacer(Modifier.height(Spacing.previewGap))
        // ONLY_PICKER is the only call given Modifier.fillMaxWidth(); the others fall back to
        // QuantityPicker's default modifier.
        QuantityPicker(
            modifier = Modifier.fillMaxWidth(),
            product = SearchProductPreview(product, PickerState.ONLY_PICKER),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
        Spacer(Modifier.height(Spacing.previewGap))
        // This is the loading state with the search model. The next call repeats LOADER with a
        // cart model, so the two can be compared.
        QuantityPicker(
            product = SearchProductPreview(product, PickerState.LOADER),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
        Spacer(Modifier.height(Spacing.previewGap))
        // createEmptyLocalProduct() is copied with only isFavorite and productName changed, which
        // shows that QuantityPicker also accepts a LocalCartProductPickerModel.
        QuantityPicker(
            product = LocalCartProductPickerModel(
                product = createEmptyLocalProduct().copy(isFavorite = false, productName = "awfawf"),
                pickerState = PickerState.LOADER
            ),
            onCountChange = {},
            onIsInCartChange = {},
            isAuthorized = true,
            isAlcoholDialogRequired = {},
            lanvoRioContentComposableWrapper = {}
        )
    }
}
