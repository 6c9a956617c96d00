package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog
import ru.sylavan.app.presentation.profile.edit.ds.EditPhoneInfoBottomSheetDS

/** Focusing the read-only phone field explains how to change it, as a tap does. */
class PhoneFocusListener(private val dialog: ProfileEditDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) EditPhoneInfoBottomSheetDS.show(dialog.childFragmentManager) {}
    }
}
