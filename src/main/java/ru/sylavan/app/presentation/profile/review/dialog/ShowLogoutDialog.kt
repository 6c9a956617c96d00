/*
 * Shows a confirmation dialog for logging out of this device, hosted inside the bottom sheet.
 * Confirming calls the sheet's review view model, while cancel adds no action of its own.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.MessageDialog

internal class ShowLogoutDialog(
    private val bottomSheet: LogoutBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        // All texts resolve through the sheet, so it must be attached to a context when this runs.
        val params = MessageDialog.Params(
            title = bottomSheet.getString(R.string.logout_from_profile),
            message = bottomSheet.getString(R.string.logout_from_this_alert),
            primary = bottomSheet.getString(R.string.logout),
            secondary = bottomSheet.getString(R.string.btn_cancel),
            primaryButtonCallback = {
                bottomSheet.reviewViewModel.onLogoutThisDeviceEventEvent()
            },
            secondaryButtonCallback = {},
        )
        // The child manager scopes the dialog to the bottom sheet's lifecycle instead of the
        // activity's.
        val fragmentManager = bottomSheet.childFragmentManager

        MessageDialog.show(fragmentManager, params)
    }
}
