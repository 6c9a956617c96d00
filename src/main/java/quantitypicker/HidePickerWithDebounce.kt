package quantitypicker

import android.util.Log
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerBusinessController
import ru.sylavan.app.util.CrashReporter

class HidePickerWithDebounce(
        private val controller: QuantityPickerBusinessController<PickerUIModel>,
        private val model: PickerUIModel
) {

    /**
     * Restores the idle picker state for the item while keeping its current quantity.
     */
    suspend operator fun invoke() {
        val itemId = model.id
        val currentItem = controller.getCurrentItemById(itemId)
        // A missing item is only logged and nothing changes.
        if (currentItem == null) {
            CrashReporter.log("onAddToShoppingListClick currentItem is null")
            return
        }
        val hidePickerState = controller.getIdlePickerState(currentItem.quantity)
        Log.d("newPickerState", "hide picker quantity: ${currentItem.quantity} - $hidePickerState")
        controller.changeItem(currentItem.makeCopy(hidePickerState))
    }
}
