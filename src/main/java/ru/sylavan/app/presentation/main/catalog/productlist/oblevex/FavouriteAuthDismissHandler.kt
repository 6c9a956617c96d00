/*
 * Clears the product waiting to be favourited after authorization before dismissing the sheet, so
 * closing the sheet this way drops that pending add.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavouriteAuthDismissHandler(
    private val fragment: OblevexFragmentDS
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
        sheet.dismiss()
    }

}
