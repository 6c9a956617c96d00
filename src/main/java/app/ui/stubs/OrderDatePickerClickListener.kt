/*
 * Click listener whose action depends on kind: 0 pops the order parameters screen off the
 * navigation back stack, and any other value submits the date picker's chosen date and dismisses
 * the picker.
 */
package app.ui.stubs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment
import java.time.LocalDate

class OrderDatePickerClickListener(
    private val kind: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The fragment must match the kind, because a mismatched cast throws
                // ClassCastException when the click happens.
                val bindingFragment = fragment as OrderUpdateParamsFragment
                bindingFragment.findNavController().popBackStack()
            }

            else -> {
                val bindingFragment = fragment as DatePickerDialogFragment
                bindingFragment.apply {
                    // DatePicker months are zero-based but LocalDate.of expects 1 to 12, so picker
                    // month 0 becomes January (1).
                    val newDate = LocalDate.of(
                        binding2.datePicker.year,
                        binding2.datePicker.month + 1,
                        binding2.datePicker.dayOfMonth
                    )
                    // The callback may be null; the dialog is dismissed either way.
                    submitCallback?.invoke(newDate)
                    // Dismissing with state loss allowed avoids an exception when the click comes
                    // after the fragment state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
