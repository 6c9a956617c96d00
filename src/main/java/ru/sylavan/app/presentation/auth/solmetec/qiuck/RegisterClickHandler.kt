/*
 * Register button callback: it tracks the click, writes the typed name and email into the
 * reviewViewModel's user through UserDetailsUpdater, then sends that user to onProceedClick.
 * Notifications are flagged by isDeepLinkSupported, and ClearUserStateAction is the onResult.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.android.app.hideKeyboard

class RegisterClickHandler(private val fragment: QuickRegistrationFragmentDS) : (String, String) -> Unit {
    override fun invoke(firstName: String, email: String) {
        fragment.reviewViewModel.trackRegisterClick(fragment.screenId)
        fragment.requireActivity().hideKeyboard()
        fragment.reviewViewModel.updateUser(UserDetailsUpdater(firstName, email))
        fragment.requireActivity().hideKeyboard()
        fragment.viewModel.onProceedClick(
            areNotificationsEnabled = fragment.requireActivity().isDeepLinkSupported(),
            user = fragment.reviewViewModel.uiState.value as NewUser,
            onResult = ClearUserStateAction(fragment)
        )
    }
}
