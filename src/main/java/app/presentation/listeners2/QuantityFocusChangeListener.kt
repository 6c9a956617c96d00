/*
 * Commits a quantity typed into an AddToCartButton's count field once the field loses focus. The
 * text is parsed, limited by the product's maximum and minimum order volume, written into the
 * product in place, and reported as a PICKER edit; gaining focus does nothing.
 */
package app.presentation.listeners2

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder

class QuantityFocusChangeListener(
    private val button: AddToCartButton,
    private val product: LocalProduct,
    private val callback: () -> Boolean,
    ) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when(hasFocus) {
            true -> {

            }
            else -> {
                // A comma decimal separator is accepted; empty or unparseable text counts as 0.0.
                val quantity = button.binding.editTextCount.text?.toString()
                    ?.replace(',', '.')
                    ?.toDoubleOrNull() ?: 0.0

                // The direction and the previous value are captured before product.quantity is
                // overwritten below.
                val isIncrease = quantity > product.quantity
                val prevQuantity = product.quantity
                if (quantity != product.quantity) {
                    // введённое количество больше допустимого - подставляем максимум
                    if (quantity > (product.maxQuantity ?: 1.0) && product.maxQuantity != 0.0) {
                        product.quantity = product.maxQuantity ?: 1.0
                        button.binding.editTextCount.setText(product.userFriendlyQuantityMax)
                        (button.binding.root).apply {
                            SnackbarNotificationBuilder().fromOptions(SnackBarMessageOptions.QUANTITY_OF_ITEMS)
                                .create(this, callback.invoke())
                                .show()
                        }
                        button.listener?.productLimitEventListener()
                    } else {
                        // ненулевое количество меньше минимального объёма заказа поднимаем до минимума
                        product.quantity =
                            if (quantity < product.orderMinVolume && quantity != 0.0) product.orderMinVolume
                            else quantity
                    }
                    // Runs whenever the parsed value differs from the stored one, even after
                    // capping; with orderMinVolume 0.5 an input of 0.2 is raised to 0.5, while 0
                    // is kept, and isUpdating reflects the typed value.
                    button.listener?.onQuantityEdited(
                        localProductUpdate = product,
                        isUpdating = isIncrease,
                        changeQuantitySource = ChangeQuantityVariant.PICKER,
                        prevQuantity = prevQuantity,
                        )
                }
            }
        }
    }
}
