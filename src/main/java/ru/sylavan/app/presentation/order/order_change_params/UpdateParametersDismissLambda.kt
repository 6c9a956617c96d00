/*
 * A callback bound to an OrderUpdateParamsFragment that calls updateParameters(true) on the
 * fragment's flowViewModel, then dismisses the bottom sheet it receives.
 */
package ru.sylavan.app.presentation.order.order_change_params

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UpdateParametersDismissLambda(
    private val fragment: OrderUpdateParamsFragment
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        with(fragment) {
            flowViewModel.updateParameters(true)
            sheet.dismiss()
        }
    }
}
