/*
 * Clears the product queued for favouriting after authorization before dismissing the sheet, so
 * nothing stays queued once the sheet closes through this path.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class FavouriteDismissHandler(
    private val fragment: ProductListFragmentDS,
) : (BottomSheetDialogFragment) -> Unit {

    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
        sheet.dismiss()
    }
}
