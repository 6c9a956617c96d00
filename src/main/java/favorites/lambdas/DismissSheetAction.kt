/*
 * A stateless singleton callback that dismisses whatever bottom sheet it is given.
 */
package favorites.lambdas

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal object DismissSheetAction : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        sheet.dismiss()
    }
}
