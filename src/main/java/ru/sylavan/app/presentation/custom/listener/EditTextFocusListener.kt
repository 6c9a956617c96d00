/*
 * When the quantity field loses focus, this listener parses the typed value, caps it at the
 * product's maximum and reports the result as a picker change. A capped value also resets the
 * field and fires the limit event.
 */
package ru.sylavan.app.presentation.custom.listener

import android.view.View
import ru.sylavan.app.databinding.AddingToCartSmallBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall

/**
 * Losing focus commits the typed quantity of [AddToCartButtonSmall], capped at the product's
 * maximum (which fires the limit event); gaining focus does nothing.
 */
class EditTextFocusListener(
    private val button: AddToCartButtonSmall,
    private val binding: AddingToCartSmallBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) return
        val product = button.product.invoke() ?: return
        // A comma is read as a decimal point, so "1,5" becomes 1.5. Empty or unparsable input
        // becomes 0.0.
        val quantity = binding.count.text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
        // An unchanged quantity reports nothing.
        if (quantity == product.quantity) return
        val maxQuantity = product.maxQuantity ?: 1.0
        // A null maximum is treated as 1.0, and a maximum of 0.0 disables the cap. For example,
        // typing 7 with a maximum of 5 gives 5, and typing 3 with a null maximum gives 1.0.
        val newQuantity = if (quantity > maxQuantity && product.maxQuantity != 0.0) maxQuantity else quantity
        if (newQuantity != quantity) {
            binding.count.setText(product.userFriendlyQuantityMax)
            button.listener?.productLimitEventListener()
        }
        // isUpdating is true only when the quantity grew, so lowering the value reports false.
        button.listener?.onQuantityEdited(
            localProductUpdate = product.copy(quantity = newQuantity),
            isUpdating = newQuantity > product.quantity,
            prevQuantity = product.quantity,
            changeQuantitySource = ChangeQuantityVariant.PICKER,
        )
    }
}
