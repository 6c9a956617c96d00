package ru.sylavan.app.presentation.product.root

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The age question answered "no": the sheet closes and the adult product's screen is left. */
class ProductFragmentAgeRestrictionCancelListener(
    private val fragment: ProductFragment
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.productViewModel.trackAgeEvent("order_18_no")
        sheet.dismiss()
        fragment.findNavController().popBackStack()
    }
}
