/*
 * Runs when the login button in a bottom sheet is tapped. It logs the tap, opens the auth alert
 * over the fragment, then closes the sheet.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

class LoginSheetAction(
    private val fragment: ProductFragmentDS,
) : Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        fragment.viewModel.trackBaseProductEvent(
            "button_login",
        )
        // Confirming the alert runs NavigateToAuthAction, which starts the auth flow.
        goToAuthAlert(
            fragmentManager = fragment.childFragmentManager,
            onOkResult = NavigateToAuthAction(
                fragment = fragment
            )
        )

        sheet.dismiss()
    }
}
