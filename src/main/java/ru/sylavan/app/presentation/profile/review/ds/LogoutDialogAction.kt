/*
 * Turns a no-argument click into the logout dialog navigation event and passes it to the supplied
 * navigation callback.
 */
package ru.sylavan.app.presentation.profile.review.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class LogoutDialogAction(private val onNavigation: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke(): Unit {
        onNavigation(
            ProfileReviewContractDS.ProfileNavigation.ToProfileLogoutDialog
        )
    }

}
