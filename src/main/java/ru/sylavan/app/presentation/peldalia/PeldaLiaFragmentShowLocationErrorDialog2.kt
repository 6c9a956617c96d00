/*
 * Handles the location error bottom sheet by recording the denied permission in the view model,
 * dismissing the sheet and restoring the UI for the current receiving method.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PeldaLiaFragmentShowLocationErrorDialog2(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(dialog: BottomSheetDialogFragment) {
        with(fragment) {
            // The flag is set before the dismiss call, so observers of onPermissionsDenied get it
            // first.
            viewModel.onPermissionsDenied.value = true
            dialog.dismiss()
            // Same branches as the PVZ store observer; an unset or unknown method redraws nothing.
            when (viewModel.selectedItemType.value) {
                SelectedReceivingMethod.PICK_UP -> showPickUpUi(true)
                SelectedReceivingMethod.DELIVERY -> showDeliveryUi(false)
                SelectedReceivingMethod.HYPERMARKET -> showHypermarket()
                else -> {
                }
            }
        }
    }
}
