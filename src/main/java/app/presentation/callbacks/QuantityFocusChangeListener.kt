/*
 * Reacts to focus on the quantity picker's text field: gaining focus reports the cached product to
 * showPickerEventListener, and losing focus turns the typed text into a corrected quantity. On
 * blur the text is parsed and compared with the cached quantity. Only if it differs is a product
 * copy made, with its quantity capped at quantityMax or raised to orderMinVolume. The field is
 * then rewritten and changeProductQuantityListener receives the copy.
 */
package app.presentation.callbacks

import android.view.View
import ru.sylavan.app.databinding.WQuantityPickerBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

class QuantityFocusChangeListener(
    val binding: WQuantityPickerBinding,
    val holder: QuantityPicker
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(binding) {
            when {
                hasFocus -> holder.showPickerEventListener?.invoke(
                    holder.productEntityWithCache,
                    true
                )
                else -> {
                    // A comma is swapped for a dot, so "1,5" parses as 1.5. Empty or unparseable
                    // text becomes 0.0, which later skips the minimum-volume rule.
                    val enteredQuantity =
                        editTextCount.text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

                    var product: PickerUIModel = holder.productEntityWithCache

                    // A null cached quantity counts as 1.0 here, so typing 1 for such a product
                    // changes nothing and no listener fires.
                    if (enteredQuantity != product.quantity ?: 1.0) {
                        holder.notifyShowPicker()
                        // This is judged from the raw typed value against the old quantity (null
                        // counts as 0.0), before any clamping below.
                        val isAdded = enteredQuantity > holder.productEntityWithCache.quantity ?: 0.0
                        product = holder.productEntityWithCache.run {
                            when {
                                // Capping applies only when isHasRestrictions is set, and a null
                                // quantityMax gives a threshold of 1.0. For example, with a max of
                                // 5 and 8 typed, the copy gets 5, the field shows
                                // userFriendlyQuantityMax, a snackbar appears and
                                // productLimitEventListener fires.
                                enteredQuantity > (quantityMax ?: 1.0) && isHasRestrictions ->
                                    makeCopy(quantity = quantityMax)
                                        .also {
                                            editTextCount.setText(it.userFriendlyQuantityMax)
                                            SnackbarNotificationBuilder()
                                                .fromOptions(SnackBarMessageOptions.QUANTITY_OF_ITEMS)
                                                .create(
                                                    holder.binding.root,
                                                    holder.isAdultHolderLambda()
                                                )
                                                .show()
                                            holder.productLimitEventListener
                                                ?.invoke()
                                        }
                                else -> {
                                    // Если меньше допустимого, то ставим допустимое
                                    // При enteredQuantity = 0.0 ставить количество в корзине в любом случае
                                    val enteredCorrectQuantity = when {
                                        // For example, with a minimum of 0.5, typed 0.3 becomes
                                        // 0.5, typed 0 stays 0 and typed 0.7 is kept.
                                        enteredQuantity < orderMinVolume
                                        && enteredQuantity != 0.0 -> orderMinVolume
                                        else -> enteredQuantity
                                    }

                                    makeCopy(quantity = enteredCorrectQuantity)
                                        .also {
                                            editTextCount.setText(it.userFriendlyQuantity)
                                        }
                                }
                            }
                        }
                        // The old quantity is read from the holder's cached product, not from the
                        // corrected copy.
                        holder.changeProductQuantityListener?.invoke(
                            product,
                            isAdded,
                            holder.productEntityWithCache.quantity ?: 0.0,
                            ChangeQuantityVariant.PICKER
                        )
                    }
                }
            }
        }
    }
}
