/*
 * Handles the login button on a bottom sheet: tracks a button_login event, starts the auth flow
 * for this fragment's screen id, then dismisses the sheet.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LoginButtonHandler(
    private val fragment: OblevexFragmentDS
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.trackEvent("button_login")
        fragment.appNavigator.navigateToAuthFlow(
            false, false, true, true, fragment.screenId
        )
        sheet.dismiss()
    }

}
