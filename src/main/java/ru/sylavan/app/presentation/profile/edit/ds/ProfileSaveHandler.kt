/*
 * Returns a save callback that hides the keyboard, then calls viewModel.onSaveClick with the
 * UserInfo, isDeepLinkSupported() as areNotificationsEnabled, and isFromAuth() evaluated at click
 * time.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.app.hideKeyboard

internal fun profileSaveHandler(
    fragment   : ProfileEditFragmentDS,
    isFromAuth : () -> Boolean
): (ProfileEditFragmentDS.UserInfo) -> Unit = {
        fragment.requireActivity().hideKeyboard()

        fragment.viewModel.onSaveClick(
            areNotificationsEnabled = fragment.requireContext().isDeepLinkSupported(),
            isFromAuth         = isFromAuth(),
            userInfo           = it
        )
    }
