/*
 * Click listener whose target type depends on kind: 0 has the parameters fragment's flow view
 * model update parameters without the alter check, 1 runs a plain function, and any other value
 * dismisses a date picker.
 */
package app.ui.stubs

import android.view.View
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.order.order_change_params.OrderUpdateParamsFragment

class OrderUpdateTargetClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val bindingFragment = target as OrderUpdateParamsFragment
                bindingFragment.apply {
                    val withAlterCheck = false
                    flowViewModel.updateParameters(withAlterCheck)
                }
            }

            1 -> {
                // At runtime only the function interface is checked, so a target that is not a
                // function throws here.
                val function = target as () -> Unit
                function.invoke()
            }

            else -> {
                val fragment = target as DatePickerDialogFragment
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
