/*
 * Renders one shopping-list product row by mapping a ShoppingListProduct and its LocalProduct onto
 * ShoppingListProductViewDS parameters. It works out whether adult confirmation is still needed,
 * whether the product counts as available and whether the quantity counter appears. The incoming
 * callbacks are wrapped in small adapters (ProductFlagAction, ProductActionThenClose,
 * CloseItemsThenProductAction) that bind the product or the screen. The editing text is read from
 * valueState, so the row recomposes whenever that state changes.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.formPriceRepresentation
import ru.sylavan.app.domain.model.context.AppContext

@Composable
internal fun ProductItemContent(
    shoppingListProduct: ShoppingListProduct,
    localProduct: LocalProduct,
    appContext: AppContext?,
    onAgeRestrictionCheck: (IsAdultSpecified, () -> Unit) -> Boolean,
    onAgeRestrictionPassed: () -> Unit,
    onQuantityChanged: OnQuantityChanged,
    valueState: State<String>,
    onCheckBoxChanged: OnCheckboxChanged,
    onProductAction: OnProductAction,
    screen: ShoppingListMainFragmentDS,
    onItemClick: OnItemClick,
) {
    val permission = AdultPermissionProvider.permission
    val isAdult = shoppingListProduct.shortProduct.isAdult
    // Remembered per permission and isAdult pair; confirmation is needed only when isAdult is
    // exactly true (null counts as not adult) and adult permission has not been granted.
    val needConfirmation = remember(permission, isAdult) {
        mutableStateOf(isAdult == true && !AdultPermissionProvider.permission)
    }

    // Availability is true only when the product is not done and the local product is available,
    // e.g. isDone=false with availability=true gives true, while isDone=true always gives false;
    // the counter shows only when appContext is non-null and online, and missing perUnitText or
    // previewImage fall back to empty strings.
    ShoppingListProductViewDS(
        perUnitText = localProduct.perUnitText ?: "",
        productStateAvailable = !(shoppingListProduct.isDone || !localProduct.availability),
        shoppingListProduct = shoppingListProduct,
        rangeOfQuantity = shoppingListProduct.formPriceRepresentation(),
        confirmationAdult = needConfirmation.value,
        priceAvailable = false,
        flagAction = ProductFlagAction(onCheckBoxChanged, shoppingListProduct),
        onCloseAction = ProductActionThenClose(
            onProductAction,
            shoppingListProduct,
            screen
        ),
        promotions = shoppingListProduct.shortProduct.getLocalProduct().promotions?.toImmutableList(),
        shouldShowControlCounter = appContext?.isOnlineContext() == true,
        onAgeRestrictionCheck = onAgeRestrictionCheck,
        onAgeRestrictionPassed = onAgeRestrictionPassed,
        onQuantityChanged = onQuantityChanged,
        onQuantityRevert = NoOpFlag2,
        onShowCrossStore = CloseItemsThenProductAction(onItemClick, screen),
        editingQuantity = valueState.value,
        productName = shoppingListProduct.shortProduct.name,
        root = shoppingListProduct.shortProduct.previewImage ?: "",
        toRoundPrice = true,
    )
}
