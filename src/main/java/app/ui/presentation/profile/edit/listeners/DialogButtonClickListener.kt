package app.ui.presentation.profile.edit.listeners

import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/**
 * The abort sheet's buttons: index 0 (abort) breaks off the authorization, dropping the token so
 * no half-registered session stays, and leaves the auth flow; index 1 (cancel) keeps the form.
 */
class DialogButtonClickListener(private val index: Int, private val fragment: ProfileEditFragment) : () -> Unit {
    override fun invoke() {
        if (index != 0) return
        fragment.viewModel.isBreakAuthorize = true
        fragment.viewModel.clearAuthToken()
        fragment.authNavigator.backFromAuth()
    }
}
