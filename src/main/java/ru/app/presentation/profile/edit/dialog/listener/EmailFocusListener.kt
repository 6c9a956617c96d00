package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/** Focusing the email field drops the server message shown under it. */
class EmailFocusListener(private val dialog: ProfileEditDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) dialog.viewModel.emailWatcher.nonLocalizedMsg.value = null
    }
}
