/*
 * Wraps QuantityPicker with fixed styling for product previews. The decoration is the
 * primaryUltraLightGrey color from the current AppColorsKey composition local, and the button type
 * is SecondaryGrey. The caller supplies the modifier, the product, the enabled state, the optional
 * adult check, the limit callback and the two listeners, and all of these pass through unchanged.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.counter.ButtonType
import app.theme.AppThemeLocal.AppColorsKey
import theme.AppTheme
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * The caller's values reach QuantityPicker under other names: isEnabled becomes enabled and
 * isAdultSpecifiedCheck, which may be null, becomes adultCheck. The color is read from the
 * composition each time this recomposes.
 */
@Composable
fun PreviewQuantityPicker(
    modifier: Modifier = Modifier,
    productEntityWithCache: SearchProductPreview,
    isEnabled: Boolean,
    isAdultSpecifiedCheck: ((isAdultSpecified: IsAdultSpecified, onAdultSpecified: () -> Unit) -> Boolean)?,
    onProductLimitBlock: () -> Unit,
    changeProductQuantityListener: (product: SearchProductPreview, isIncrement: Boolean, oldQuantity: Double, variant: ChangeQuantityVariant) -> Unit,
    showPickerEventListener: (product: SearchProductPreview, isBeingEdited: Boolean) -> Unit,
) = QuantityPicker(
    modifier = modifier,
    productEntityWithCache = productEntityWithCache,
    enabled = isEnabled,
    changeProductQuantityListener = changeProductQuantityListener,
    showPickerEventListener = showPickerEventListener,
    decoration = AppColorsKey.current.primaryUltraLightGrey,
    buttonType = ButtonType.SecondaryGrey,
    adultCheck = isAdultSpecifiedCheck,
    onProductLimitBlock = onProductLimitBlock
)

@Preview(showBackground = true)
@Composable
private fun PreviewQuantityPickerPreview() {
    AppTheme(false) {
    }
}
