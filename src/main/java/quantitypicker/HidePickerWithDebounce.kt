/*
 * Suspend callable that puts a quantity picker item back into its idle picker state, calling the
 * controller for lookup, idle state and update in that order.
 */
package quantitypicker

import android.util.Log
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerBusinessController
import ru.sylavan.app.util.CrashReporter

class HidePickerWithDebounce<M : PickerUIModel>(
        private val quantityModelProvider: QuantityPickerBusinessController<M>,
        private val initEventModel: M
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val itemId = initEventModel.id
        val currentItem = quantityModelProvider.getCurrentItemById(itemId)
        if (currentItem == null) {
            CrashReporter.log("onAddToShoppingListClick currentItem is null")
            return
        }
        // The item fetched now, not initEventModel, supplies the quantity, so the idle state
        // matches the latest value.
        val hidePickerState = quantityModelProvider.getIdlePickerState(currentItem.quantity)
        Log.d("newPickerState", "hide picker quantity: ${currentItem.quantity} - $hidePickerState")
        // A null copy from makeCopy leaves the item unchanged.
        quantityModelProvider.changeItem(currentItem.makeCopy<M>(hidePickerState) ?: return)
    }
}
