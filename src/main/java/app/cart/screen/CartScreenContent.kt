/*
 * Composable body that draws the fragment's full cart screen from a fixed state: one group holding
 * a single empty product shown with the picker only. Every callback is a do-nothing object from
 * this package, except onAdultSpecified, which returns true, so no interaction changes the state.
 * The body is skipped when the incoming flags and the composer allow it.
 */
package app.cart.screen

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.domain.model.CartGroupUIModel
import ru.sylavan.app.domain.model.createEmptyLocalProduct
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

class CartScreenContent(
    private val fragment: CartFragmentDS,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws unless the flags masked with 0xb equal exactly 2 and the composer is skipping;
        // changed 2 while skipping goes to skipToGroupEnd, while changed 3 always draws.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            // The list state is remembered in the composition, so the scroll position survives
            // recompositions of this body.
            val listState = rememberLazyListState(composer)
            // Fixed sample values; this body never passes live cart data to the screen.
            val nonReplaceableData = NonReplaceableData(11, "oawfowafk")
            // One group whose product comes from createEmptyLocalProduct with
            // PickerState.ONLY_PICKER; the list is mutable, but nothing here changes it.
            val groups = listOf(
                CartGroupUIModel(
                    "ooo",
                    "oaf",
                    "afw",
                    mutableListOf(LocalCartProductPickerModel(createEmptyLocalProduct(), PickerState.ONLY_PICKER)),
                )
            )
            // Only these three fields are set, so every other UiState field keeps its default.
            val uiState = CartContract.UiState(
                isAuthorized = true,
                groups = groups,
                nonReplaceableData = nonReplaceableData,
            )
            val pickerError = AppError.Data.Empty
            // Named arguments bind each callback to its slot; swapping two objects of the same
            // function type, such as the two LocalProduct consumers, would still compile. changed,
            // changed1 and dirty2 are fixed constants, not derived from this body's own changed
            // argument.
            fragment.CartScreen(
                listState = listState,
                floatingControlsContent = null,
                contentPadding = null,
                uiState = uiState,
                onCheckoutAction = CartNoOpActionFour,
                onContinueShoppingAction = CartNoOpActionFive,
                onCheckOutProductClick = LocalProductPickerNoOp,
                onAdultSpecified = AdultSpecifiedNoOp,
                onCheckOutBonusAdded = CartNoOpActionSix,
                onGroupProductClick = LocalProductConsumer,
                onProductItemClick = LocalProductItemConsumer,
                onPromoCodeVerifyAction = CartNoOpActionSeven,
                onCheckOutDiscountApplied = FloatStringNoOp,
                onQuantityChanged = ChangeQuantityNoOp,
                onGroupProductChanged = PickerUiNoOp,
                onCheckOutOrderCreatedCallback = SummaryNoOp,
                trackContentShown = TrackProductCardNoOp,
                onNavigateToOrderDetails = CartNoOpActionOne,
                onNavigateToSplitOrderDetails = CartNoOpActionTwo,
                openProfile = CartNoOpActionThree,
                onCommonNavigation = CommonNavigationConsumer,
                modifier = Modifier,
                fieldsEnabled = false,
                quantityPickerError = pickerError,
                composer = composer,
                changed = 0x36db71b0,
                changed1 = 0x36db6db6,
                dirty2 = 0x000091c6,
            )
        } else {
            // When skipped, the cart screen drawn previously stays in place.
            composer.skipToGroupEnd()
        }
    }
}
