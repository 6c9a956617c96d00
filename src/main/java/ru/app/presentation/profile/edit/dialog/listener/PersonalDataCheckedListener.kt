package ru.app.presentation.profile.edit.dialog.listener

import android.widget.CompoundButton
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/** The personal-data switch: its state decides, with the fields, whether saving is offered. */
class PersonalDataCheckedListener(private val dialog: ProfileEditDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.viewModel.isPersonalDataAllowed = isChecked
        dialog.viewModel.checkActionButton()
    }
}
