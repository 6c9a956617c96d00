/*
 * Contract for the picker actions called with a product model of type M: showing the picker,
 * reacting to value changes, adding at once, updating cart counts, cancelling debounce jobs and
 * rolling back to the previous value.
 */
package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity

interface QuantityPickerUIController<M: PickerUIModel> {

    fun showPicker(modelTriggeredEvent: M, isBeingEdited: Boolean)
    fun onPickerValueChange(changedModel: M)
    suspend fun addProductImmediate(changedModel: M)
    /**
     * Returns a suspend function for the caller to run later instead of doing the update itself.
     */
    fun updateItemCount(localProduct: LocalProduct): (suspend () -> CartItemsChangedEntity)
    val savedProduct: M?

    fun cancelDebounceJobs()

    fun fallbackToPreviousValue()

    fun fallbackToPreviousValue(currentItem: M)
}
