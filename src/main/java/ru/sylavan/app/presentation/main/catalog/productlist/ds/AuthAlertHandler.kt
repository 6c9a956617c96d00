/*
 * Handles the login button on a sheet: it tracks button_login, opens the auth alert with
 * AuthNavigationAction as its OK result, then dismisses the sheet.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

internal class AuthAlertHandler(
    private val fragment: ProductListFragmentDS,
) : (BottomSheetDialogFragment) -> Unit {

    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.trackEvent("button_login")
        goToAuthAlert(fragment.childFragmentManager, onOkResult = AuthNavigationAction(fragment))
        sheet.dismiss()
    }
}
