/*
 * Connects a view holder to its QuantityPicker. The holder supplies the picker's callbacks and
 * context flag, initPicker installs them, and bindToPicker hands the picker each bound model.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

interface PickerViewHolder<M : PickerUIModel> {

    val quantityPicker: QuantityPicker<M>

    val ageRestrictionCheck: (isAdultSpecified: IsAdultSpecified, action: () -> Unit) -> Boolean

    val isOnlineContext: Boolean

    val productLimitEventListener: () -> Unit

    fun M.bindToPicker() {
        quantityPicker.bindItem(this)
    }

    /**
     * Each callback property is read once here and stored on the picker. If a property later
     * yields a different value, the picker does not see it unless initPicker runs again.
     */
    fun initPicker() {
        quantityPicker.ageRestrictionCheck = ageRestrictionCheck
        quantityPicker.setContext(isOnlineContext)
        quantityPicker.productLimitEventListener = productLimitEventListener
        quantityPicker.changeProductQuantityListener = productQuantityListener
        quantityPicker.showPickerEventListener = showPickerEventListener
        quantityPicker.toolbarListenerBlock = isBottomToolbarVisibleBlock
    }

    val productQuantityListener: (M, Boolean, Double, ChangeQuantityVariant) -> Unit

    val showPickerEventListener: (M, Boolean) -> Unit

    val isBottomToolbarVisibleBlock: () -> Boolean
}
