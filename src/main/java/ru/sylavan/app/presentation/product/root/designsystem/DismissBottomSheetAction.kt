/*
 * Closes the given bottom sheet exactly as CloseSheetAction does, holding no state.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object DismissBottomSheetAction : Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(sheet: BottomSheetDialogFragment) { sheet.dismiss() }
}
