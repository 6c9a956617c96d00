/*
 * Dismisses whatever bottom sheet it is given, as a stateless reusable function object.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object CloseSheetAction : Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(sheet: BottomSheetDialogFragment) { sheet.dismiss() }
}
