/*
 * Dismisses the favourites error sheet and drops the product waiting to be added to favourites.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Adapter for Function1
class FavoritesErrorDismissHandler(private val fragment: TallaRioListFragmentDS) :
    Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        // The pending product is cleared before the sheet closes, so the dismissal also cancels
        // that request.
        fragment.viewModel.productIsNeedAddedToFavouriteAfterAuthorize = null
        sheet.dismiss()
    }
}
