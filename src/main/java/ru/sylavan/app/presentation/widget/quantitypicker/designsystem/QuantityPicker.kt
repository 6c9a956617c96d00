/*
 * Renders a product's cart quantity control. QuantityPicker reads a PickerUIModel, turns its
 * pickerState into a set of remembered visibility flags and wraps the add, remove and
 * typed-quantity actions, then hands everything to GQuantityPicker. GQuantityPicker lays out an
 * optional add-to-cart button and QuantityPickerContent. Every quantity change builds a new model
 * through makeCopy, updates the local text field, and reports four things through
 * changeProductQuantityListener: the new model, whether the quantity went up, the old quantity and
 * a ChangeQuantityVariant. Limits come from quantityMax, orderMinVolume, basketStep and
 * minQuantity, and the add, remove and in-cart taps run through adultCheck first.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.counter.SimpleButton
import app.counter.ButtonType
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The results of makeCopy are cast to M without a check, which is why the unchecked-cast warning
 * is suppressed for the whole function.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <M : PickerUIModel> QuantityPicker(
    modifier: Modifier = Modifier,
    productEntityWithCache: M,
    notAvailableText: String = stringResource(R.string.goods_not_available),
    textStyle: TextStyle = LocalAppTypography.current.body,
    textColor: Color = LocalAppColors.current.textPrimary,
    enabled: Boolean,
    showPicker: Boolean = false,
    adultCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    minQuantity: Double = 0.0,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (M, Boolean, Double, ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (M, Boolean) -> Unit,
    decoration: Color? = null,
    onImageAddClick: () -> Unit = {},
    buttonType: ButtonType = ButtonType.Primary,
) {
    // These flags are remembered across recompositions and rewritten during composition by the
    // when block below. A branch that does not assign a flag leaves whatever value an earlier
    // state set, and an unlisted state leaves all of them unchanged.
    var isExpanded by remember { mutableStateOf(false) }
    var showStepper by remember { mutableStateOf(false) }
    var showLeftIcon by remember { mutableStateOf(false) }
    var showNoAvailableText by remember { mutableStateOf(false) }
    var isCartIconEnabled by remember { mutableStateOf(false) }
    var showQuantityField by remember { mutableStateOf(false) }
    var showLoader by remember { mutableStateOf(false) }
    var iconAlpha by remember { mutableStateOf(false) }
    // Keyed on the model, so a model that is not equal to the previous one discards any half-typed
    // text and restarts from its userFriendlyQuantity.
    var textFieldValue by remember(productEntityWithCache) {
        mutableStateOf(productEntityWithCache.toTextFieldValue())
    }

    // enabled picks both the icon and the label: the store icon and add-to-cart title when true,
    // the shopping-list icon and text otherwise.
    val iconRes = if (enabled) R.drawable.ic_online_store else R.drawable.ic_add_to_shopping_list_button

    val buttonText = if (enabled) {
        // Если строка с ценой пустая, отображается заголовок без цены
        when (productEntityWithCache.addToCartButtonPrice.isNullOrEmpty()) {
            true -> stringResource(R.string.add_to_cart_title)
            false -> stringResource(R.string.add_to_cart_title_with_price, productEntityWithCache.addToCartButtonPrice.orEmpty())
        }
    } else {
        stringResource(R.string.add_to_shopping_list)
    }

    // active == true treats a null active as false, so in the icon, in-cart and button states a
    // product with unknown activity shows none of the expanded icon, the in-cart text or the
    // stepper button.
    when (productEntityWithCache.pickerState) {
        PickerState.ADD_TO_CART_ICON -> {
            isExpanded = productEntityWithCache.active == true
            showStepper = false
            showLeftIcon = false
            showNoAvailableText = false
        }

        PickerState.QUANTITY_IN_CART_ICON -> {
            showNoAvailableText = productEntityWithCache.active == true
            showStepper = false
            showLeftIcon = false
            isExpanded = false
        }

        // Only this state and LOADER assign showLoader, iconAlpha, isCartIconEnabled and
        // showQuantityField. LOADER turns the loader on, disables the remove and add controls and
        // hides the quantity field.
        PickerState.ONLY_PICKER -> {
            showLeftIcon = true
            iconAlpha = true
            showLoader = false
            isExpanded = false
            showStepper = false
            showNoAvailableText = false
            isCartIconEnabled = true
            showQuantityField = true
        }

        PickerState.LOADER -> {
            showLeftIcon = true
            iconAlpha = false
            showLoader = true
            isExpanded = false
            showStepper = false
            showNoAvailableText = false
            isCartIconEnabled = false
            showQuantityField = false
        }

        PickerState.ADD_TO_CART_BUTTON -> {
            showStepper = productEntityWithCache.active == true
            isExpanded = false
            showLeftIcon = false
            showNoAvailableText = false
        }

        else -> Unit
    }

    // Reached from the in-cart quantity tap. It sends the same false flag that every quantity
    // change sends, while only focus gain in onFocusChanges sends true.
    fun ignitePickerShowing() {
        showPickerEventListener(productEntityWithCache, false)
    }

    fun onAddToCartIconClicked(variant: ChangeQuantityVariant) {
        showPickerEventListener(productEntityWithCache, false)
        // getNewIncreasedQuantity supplies the next value. isIncreased is compared against that
        // unclamped value, so it stays true even when the result is capped below.
        val newIncreasedQuantity = productEntityWithCache.getNewIncreasedQuantity()
        val isIncreased = newIncreasedQuantity > (productEntityWithCache.quantity ?: 0.0)
        val updatedModel: PickerUIModel
        // A null quantityMax counts as 1.0. Example: quantity 2.0, next value 3.0, quantityMax 2.0
        // and isHasRestrictions true give a model at 2.0, the field shows its
        // userFriendlyQuantity, and onProductLimitBlock fires. Without restrictions, 3.0 passes
        // through.
        if (newIncreasedQuantity > (productEntityWithCache.quantityMax ?: 1.0) &&
            productEntityWithCache.isHasRestrictions
        ) {
            updatedModel = productEntityWithCache.makeCopy<M>(quantity = productEntityWithCache.quantityMax) as M
            textFieldValue = updatedModel.toTextFieldValue()
            onProductLimitBlock()
        } else {
            updatedModel = productEntityWithCache.makeCopy<M>(quantity = newIncreasedQuantity) as M
            textFieldValue = updatedModel.toTextFieldValue()
        }
        // In this function and the other two the third argument is the quantity before the change,
        // with null reported as 0.0.
        changeProductQuantityListener(
            updatedModel as M,
            isIncreased,
            productEntityWithCache.quantity ?: 0.0,
            variant
        )
    }

    fun onRemoveFromCartButtonClicked() {
        showPickerEventListener(productEntityWithCache, false)
        // Steps down by basketStep and rounds with round(2); a negative result is floored at 0.0.
        // Example: quantity 1.5, basketStep 0.5 and orderMinVolume 1.5 give 1.0, which is under
        // the minimum volume, so the model gets minQuantity (0.0 by default) instead of stopping
        // at 1.0.
        var newQuantity = ((productEntityWithCache.quantity ?: 0.0) - productEntityWithCache.basketStep).round(2)
        if (newQuantity < 0.0) {
            newQuantity = 0.0
        }
        val updatedModel = productEntityWithCache.makeCopy<M>(
            quantity = if (newQuantity < productEntityWithCache.orderMinVolume) minQuantity else newQuantity
        ) as M
        textFieldValue = updatedModel.toTextFieldValue()
        // Removal is reported as not increased with CHANGE_MINUS, even when the quantity was
        // already 0.0 and did not change.
        changeProductQuantityListener(
            updatedModel as M,
            false,
            productEntityWithCache.quantity ?: 0.0,
            ChangeQuantityVariant.CHANGE_MINUS
        )
    }

    // При потере фокуса применяется количество, введённое в поле
    fun onFocusChanges(isFocused: Boolean) {
        if (!isFocused) {
            // A comma decimal separator is accepted; text that still does not parse becomes 0.0.
            val newQuantity = textFieldValue.text.replace(',', '.').toDoubleOrNull() ?: 0.0
            // No-op when the typed value equals the current quantity. A null quantity compares as
            // 1.0 here but as 0.0 below, so typing 1 into an item with no quantity sends nothing.
            if (newQuantity == (productEntityWithCache.quantity ?: 1.0)) {
                return
            }
            showPickerEventListener(productEntityWithCache, false)
            val isIncreased = newQuantity > (productEntityWithCache.quantity ?: 0.0)
            val updatedModel: PickerUIModel
            if (newQuantity > (productEntityWithCache.quantityMax ?: 1.0) &&
                productEntityWithCache.isHasRestrictions
            ) {
                updatedModel = productEntityWithCache.makeCopy<M>(quantity = productEntityWithCache.quantityMax) as M
                textFieldValue = updatedModel.toTextFieldValue()
                onProductLimitBlock()
            } else {
                updatedModel = productEntityWithCache.makeCopy<M>(
                    quantity = if (newQuantity < productEntityWithCache.orderMinVolume && newQuantity != 0.0) {
                        productEntityWithCache.orderMinVolume
                    } else {
                        newQuantity
                    }
                ) as M
                textFieldValue = updatedModel.toTextFieldValue()
            }
            changeProductQuantityListener(
                updatedModel as M,
                isIncreased,
                productEntityWithCache.quantity ?: 0.0,
                ChangeQuantityVariant.PICKER
            )
            return
        }
        // Gaining focus only notifies the host with true; no quantity is applied until focus is
        // lost.
        showPickerEventListener(productEntityWithCache, true)
    }

    // 1f when adding is allowed, 0.5f to dim the add control.
    val addButtonAlpha = if (productEntityWithCache.isAddButtonEnable) 1f else .5f

    // Passes the flags through unchanged. isInactive treats a null active as active, unlike the
    // active == true checks above, and onImageAddClick is the only action not routed through
    // adultCheck.
    GQuantityPicker(
        modifier = modifier,
        isExpanded = isExpanded,
        showStepper = showStepper,
        showLeftIcon = showLeftIcon,
        showNoAvailableText = showNoAvailableText,
        showPicker = showPicker,
        isCartIconEnabled = isCartIconEnabled,
        addButtonAlpha = addButtonAlpha,
        showQuantityField = showQuantityField,
        showLoader = showLoader,
        iconAlpha = iconAlpha,
        isInactive = !(productEntityWithCache.active ?: true),
        iconRes = iconRes,
        buttonText = buttonText,
        decoration = decoration,
        buttonType = buttonType,
        textStyle = textStyle,
        textColor = textColor,
        notAvailableText = notAvailableText,
        onAddToCartButtonClick = {
            adultCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                // Both the wide button and the icon count as FIRST_ADD. Each action runs as the
                // block given to invokeBlockWithCheck together with isAdultHolder.
                onAddToCartIconClicked(ChangeQuantityVariant.FIRST_ADD)
            }
        },
        onAddToCartIconClick = {
            adultCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                onAddToCartIconClicked(ChangeQuantityVariant.FIRST_ADD)
            }
        },
        onQuantityInCartClick = {
            adultCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                ignitePickerShowing()
            }
        },
        userFriendlyQuantity = productEntityWithCache.userFriendlyQuantity,
        unitText = productEntityWithCache.unitBasketTextFormatted.orEmpty(),
        onImageAddClick = { onImageAddClick() },
        onRemoveClick = {
            adultCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                onRemoveFromCartButtonClicked()
            }
        },
        onAddClick = {
            adultCheck.invokeBlockWithCheck(productEntityWithCache.isAdultHolder) {
                // The plus control reuses the first-add path, so the same quantityMax cap and
                // onProductLimitBlock apply; it is reported as CHANGE_PLUS.
                onAddToCartIconClicked(ChangeQuantityVariant.CHANGE_PLUS)
            }
        },
        unitSuffix = productEntityWithCache.unitBasketTextFormatted.orEmpty(),
        textFieldValue = textFieldValue,
        onTextFieldValueChange = { textFieldValue = it },
        onFocusChanged = { onFocusChanges(it) },
    )
}

/**
 * Holds no quantity logic: it receives every flag ready-made and renames several for
 * QuantityPickerContent. isExpanded becomes showAddToCartIcon, showNoAvailableText becomes
 * showAddToCartButton, showLeftIcon becomes showPicker and showPicker becomes
 * useSpacedArrangement, so a flag has to be traced under both names when a state changes.
 */
@Composable
internal fun GQuantityPicker(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    showStepper: Boolean,
    showLeftIcon: Boolean,
    showNoAvailableText: Boolean,
    showPicker: Boolean,
    isCartIconEnabled: Boolean,
    addButtonAlpha: Float,
    showQuantityField: Boolean,
    showLoader: Boolean,
    iconAlpha: Boolean,
    isInactive: Boolean,
    iconRes: Int,
    buttonText: String,
    decoration: Color? = null,
    buttonType: ButtonType = ButtonType.Primary,
    textStyle: TextStyle = LocalAppTypography.current.body,
    textColor: Color = LocalAppColors.current.textPrimary,
    notAvailableText: String,
    onAddToCartButtonClick: () -> Unit,
    onAddToCartIconClick: () -> Unit,
    onQuantityInCartClick: () -> Unit,
    userFriendlyQuantity: String,
    unitText: String,
    onImageAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onAddClick: () -> Unit,
    unitSuffix: String,
    textFieldValue: TextFieldValue,
    onTextFieldValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Remembered so the same FocusRequester instance survives recomposition before it is passed to
    // QuantityPickerContent.
    val focusRequester = remember { FocusRequester() }
    BoxWithConstraints(modifier = modifier) {
        // The SimpleButton is drawn only when showStepper is set, which QuantityPicker does in
        // ADD_TO_CART_BUTTON for an active product. It shares the box with the content below.
        if (showStepper) {
            SimpleButton(
                modifier = Modifier.withTestTag("addToCartButton"),
                text = buttonText,
                type = buttonType,
                onClick = onAddToCartButtonClick,
            )
        }
        // Sets the minimum interactive size to AppDimens.minTouchSize for everything inside
        // QuantityPickerContent; the SimpleButton above is outside this provider.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.minTouchSize) {
            QuantityPickerContent(
                showAddToCartIcon = isExpanded,
                addToCartDecoration = decoration,
                onAddToCartIconClick = onAddToCartIconClick,
                showAddToCartButton = showNoAvailableText,
                onAddToCartButtonClick = onQuantityInCartClick,
                showPicker = showLeftIcon,
                useSpacedArrangement = showPicker,
                isLoading = showLoader,
                focusRequester = focusRequester,
                showNotAvailableButton = isInactive,
                notAvailableText = notAvailableText,
                onNotAvailableClick = onImageAddClick,
                addToCartIconRes = iconRes,
                addToCartButtonText = userFriendlyQuantity,
                addToCartButtonSecondaryText = unitText,
                onRemoveClick = onRemoveClick,
                isRemoveEnabled = isCartIconEnabled,
                addButtonAlpha = addButtonAlpha,
                onAddClick = onAddClick,
                isAddEnabled = isCartIconEnabled,
                showQuantityField = showQuantityField,
                onQuantityFocusChanged = onFocusChanged,
                quantityValue = textFieldValue,
                onQuantityValueChange = onTextFieldValueChange,
                unitText = unitSuffix,
                keyboardHandler = LocalFocusManager.current,
                notAvailableTextColor = textColor,
                notAvailableTextStyle = textStyle,
            )
        }
    }
}

@Composable
private fun QuantityPickerPreview() {
    AppTheme(false) {}
}

@Composable
fun QuantityPickerPreview2() {
    AppTheme(false) {}
}

// Helper function to convert PickerUIModel to TextFieldValue
private fun PickerUIModel.toTextFieldValue(): TextFieldValue {
    val text = userFriendlyQuantity
    // The selection collapses to a cursor after the last character, so editing starts at the end
    // of the shown quantity.
    return TextFieldValue(
        text = text,
        selection = TextRange(text.length, text.length)
    )
}
