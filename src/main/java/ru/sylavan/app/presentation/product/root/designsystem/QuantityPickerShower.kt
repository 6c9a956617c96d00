/*
 * Extension on the quantity picker controller that returns a lambda forwarding a product and its
 * being-edited flag to showPicker on that same controller.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController

@Suppress("FunctionName", "NOTHING_TO_INLINE")
@JvmSynthetic
internal inline fun QuantityPickerUIController<ProductEntityWithBadgeCacheData>.QuantityPickerShower(): (ProductEntityWithBadgeCacheData, Boolean) -> Unit = { product, isBeingEdited -> showPicker(product, isBeingEdited) }
