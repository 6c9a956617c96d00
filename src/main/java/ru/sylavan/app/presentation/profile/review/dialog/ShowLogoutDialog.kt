package ru.sylavan.app.presentation.profile.review.dialog

import ru.sylavan.app.R
import unnamed.ConfirmationDialog

/**
 * Invoked as a plain function so callers can pass it wherever a () -> Unit is expected. All texts
 * come from the bottom sheet's resources.
 */
internal class ShowLogoutDialog(
    private val bottomSheet: LogoutBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        val params = ConfirmationDialog.Params(
            title = bottomSheet.getString(R.string.logout_from_profile),
            body = bottomSheet.getString(R.string.logout_from_this_alert),
            positiveButtonLabel = bottomSheet.getString(R.string.logout),
            negativeButtonLabel = bottomSheet.getString(R.string.btn_cancel),
            onPositiveClick = {
                bottomSheet.reviewViewModel.onLogoutThisDeviceEventEvent()
            },
            onNegativeClick = {},
            isDestructive = true,
        )
        // Uses the child fragment manager, so the dialog belongs to the bottom sheet and goes away
        // with it.
        val fragmentManager = bottomSheet.childFragmentManager

        ConfirmationDialog.show(fragmentManager, params)
    }
}
