package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/** The close icon: dismisses the sheet, which reports a cancel. */
class CloseClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
