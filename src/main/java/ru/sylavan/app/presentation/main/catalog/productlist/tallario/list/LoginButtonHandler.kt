/*
 * Handles the login button of the favourites error sheet by tracking button_login, showing the
 * auth alert and closing the sheet.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

// Adapter for Function1
class LoginButtonHandler(private val fragment: TallaRioListFragmentDS) :
    Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.trackEvent("button_login")
        // If the user confirms the alert, AuthFlowNavigation opens the auth flow with this
        // fragment's screenId.
        goToAuthAlert(fragment.childFragmentManager, onOkResult = AuthFlowNavigation(fragment))
        sheet.dismiss()
    }
}
