package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/** The save button: saves the form, telling whether notifications are enabled. */
class SaveClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.view?.findFocus().hideKeyboard()
        dialog.viewModel.onSaveClick(dialog.requireContext().isDeepLinkSupported())
    }
}
