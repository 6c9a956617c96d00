package app.ui.presentation.profile.edit.listeners

import android.widget.CompoundButton
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/** The personal-data switch: saving is offered only while processing is allowed. */
class PersonalDataCheckedListener(private val fragment: ProfileEditFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.isPersonalDataAllowed = isChecked
        fragment.binding.saveBtn.isEnabled = isChecked
    }
}
