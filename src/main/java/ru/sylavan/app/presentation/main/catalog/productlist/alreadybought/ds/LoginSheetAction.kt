/*
 * Handles the login choice on the error sheet: tracks the tap, shows the auth alert whose OK opens
 * the auth flow, then closes the sheet.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

class LoginSheetAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.trackEvent("button_login")
        goToAuthAlert(
            fragment.childFragmentManager,
            onOkResult = AuthNavigationAction(fragment)
        )
        sheet.dismiss()
    }
}
