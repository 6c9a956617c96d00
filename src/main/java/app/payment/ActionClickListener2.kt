/*
 * Chooses between two click behaviours by the type fixed at construction. Target and argument are
 * read with unchecked casts, so a target or argument of the wrong class throws ClassCastException
 * when the click arrives. For type 0, the logger screen is opened before the dialog is dismissed.
 */
package app.payment

import android.app.Dialog
import android.view.View
import app.picker.PickerTarget
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

// Shared click listener: type 0 opens the logger screen, any other type handles a quantity picker click.
class ActionClickListener2(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val host = target as FragmentHost
                val dialog = argument as Dialog
                host.openFragment(LoggerFragment(), "LoggerFragment")
                dialog.dismiss()
            }
            else -> {
                val quantityPicker = target as QuantityPicker
                val pickerValues = argument as PickerTarget
                // The picker branch passes its work as a block to invokeBlockWithCheck, together
                // with the picker's age restriction handler and the product's adult flag.
                invokeBlockWithCheck(
                    quantityPicker.ageRestrictionHandler,
                    quantityPicker.productEntityWithCache.isAdultHolder()
                ) {
                    // A null view, or a view id other than these four, matches no branch, so
                    // nothing reaches the picker listener.
                    when (v?.id) {
                        R.id.se_dgt_iv_increase_count -> {
                            pickerValues.dgtValueListener(PickersAction.INCREASE)
                        }
                        R.id.se_dgt_et_count -> {
                            pickerValues.dgtValueListener(PickersAction.ENTER)
                        }
                        R.id.se_dgt_iv_reduce_count -> {
                            pickerValues.dgtValueListener(PickersAction.DECREASE)
                        }
                        R.id.se_dgt_ll_add_to_cart_expanded -> {
                            pickerValues.dgtValueListener(PickersAction.VISIBLE)
                        }
                    }
                }
            }
        }
    }
}
