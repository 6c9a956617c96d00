package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog
import ru.sylavan.app.presentation.profile.edit.ds.EditPhoneInfoBottomSheetDS

/** The phone is not edited here: a tap explains how to change it. */
class PhoneClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        EditPhoneInfoBottomSheetDS.show(dialog.childFragmentManager) {}
    }
}
