package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/** A tap on the scroll area outside the fields hides the keyboard. */
class ScrollClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.view?.findFocus().hideKeyboard()
    }
}
