package app.presentation.callbacks

import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

/** Runnable for the quantity picker "remove from cart" action. */
internal class RemoveFromCartRunnable(
    private val picker: QuantityPicker<*>,
) : Runnable {

    /**
     * Each run triggers one removal, so posting it twice removes twice.
     */
    override fun run() = picker.onRemoveFromCartButtonClicked()
}
