/*
 * On sheet dismissal, forgets the product queued to be favorited after authorization, then closes
 * the sheet it was given.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoriteDismissAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
        sheet.dismiss()
    }
}
